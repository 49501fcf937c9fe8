package at.weltatra.codeanalytics.rulebook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Class to build configuration file.
 */
public class ConfigurationFileBuilder {

	private final Properties configuration;
	private StringBuilder comments;

	/**
	 * Constructor
	 */
	public ConfigurationFileBuilder() {
		configuration = new Properties();
		comments = new StringBuilder();
	}

	/**
	 * Adds template file to configuration.
	 * 
	 * @param templateFile
	 *            path to template file
	 * @param commented
	 *            whether this configuration entry should be commented or not.
	 */
	public void addTemplateFileConfiguration(String templateFile, boolean commented) {
		if (commented) {
			comments.append(ConfigurationFileKeys.TEMPLATE_FILENAME.getKey());
			comments.append("=");
			comments.append("<path to file>");
		} else {
			configuration.setProperty(ConfigurationFileKeys.TEMPLATE_FILENAME.getKey(),
					templateFile);
		}
	}

	/**
	 * Heading styles.
	 */
	public void addHeadingStyles() {
		configuration.setProperty(ConfigurationFileKeys.HEADING_1.getKey(), "Heading 1");
		configuration.setProperty(ConfigurationFileKeys.HEADING_2.getKey(), "Heading 2");
		configuration.setProperty(ConfigurationFileKeys.HEADING_3.getKey(), "Heading 3");
		configuration.setProperty(ConfigurationFileKeys.HEADING_4.getKey(), "Heading 4");
		configuration.setProperty(ConfigurationFileKeys.HEADING_5.getKey(), "Heading 5");
		configuration.setProperty(ConfigurationFileKeys.HEADING_6.getKey(), "Heading 6");
		configuration.setProperty(ConfigurationFileKeys.HEADING_7.getKey(), "Heading 7");
	}

	/**
	 * Saves the configuration properties to a file and returns the object.
	 * @param filename filename of the properties file
	 * @return object containing the configuration from the file.
	 * @throws IOException
	 */
	public Properties build(String filename) throws IOException {
		File configurationFile = new File(filename);
		if (!configurationFile.exists()) {
			configurationFile.createNewFile();
		}
		FileOutputStream fos = new FileOutputStream(configurationFile);
		try {
			this.configuration.store(fos, comments.toString());
		} finally {
			fos.close();
			this.comments = new StringBuilder();
		}
		return this.configuration;
	}
	
	/**
	 * Builds the configuration properties object.
	 * @return the configuration properties
	 */
	public Properties build() {
		return this.configuration;
	}
}
