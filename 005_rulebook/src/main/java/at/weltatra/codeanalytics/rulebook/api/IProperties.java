package at.weltatra.codeanalytics.rulebook.api;

import java.io.File;
import java.util.Properties;

/**
 * Interface used in {@link IRBGenerator} to take properties
 */
public interface IProperties {

	/**
	 * (Unmodifiable) access to properties
	 *
	 * @return
	 */
	Properties getProperties();

	/**
	 * Size of internal string of properties
	 *
	 * @return
	 */
	int size();

	String getProperty(String property);

	String getProperty(String property, String defaultValue);

	File getFile(String property);

	File getFile(String property, String defaultValue);

	File[] getFiles(String property);

}
