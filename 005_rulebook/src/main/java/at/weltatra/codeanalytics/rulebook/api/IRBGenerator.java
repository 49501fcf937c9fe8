package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.commons.reporting.Problem;

import java.io.File;

/**
 * The rulebook generator interface. This is the public Update Eventer for the
 * whole RB build process.
 *
 */
public interface IRBGenerator {

	void say(String sentence);

	void report(Problem problem);

	String getProperty(String propertyKey, String defaultValue);

	String getProperty(String propertyKey);

	File getPropertyAsFile(String propertyKey);

	File getPropertyAsFile(String propertyKey, String defaultFilePath);

}
