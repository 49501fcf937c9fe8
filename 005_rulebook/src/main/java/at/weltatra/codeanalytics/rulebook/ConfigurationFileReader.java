package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.commons.util.LineReader;
import at.weltatra.codeanalytics.rulebook.api.IProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

/**
 * Class to read configuration file.
 */
public class ConfigurationFileReader {

	/**
	 * validConfigExtension reads exactly indices 0 and 1, so both the order and the count matter.
	 * The match is case-sensitive.
	 */
	public final static String[] FileExtension = { ".config", ".cfg" };

	private final ProblemList problems;

	/**
	 * Constructor
	 * 
	 * @param problems
	 *            the report container.
	 */
	public ConfigurationFileReader(ProblemList problems) {
		Contract.assertNotNull(problems);
		this.problems = problems;
	}

	/**
	 * Reads the values from a properties file.
	 * 
	 * @param pathToConfigurationFile
	 *            location of the configuration file.
	 * @return a properties object with the key, value pairs.
	 */
	public IProperties read(String pathToConfigurationFile) {
		// A null path falls back to a file in the working directory.
		if (pathToConfigurationFile == null) {
			pathToConfigurationFile = getDefaultLocation();
		}
		Contract.assertNotNull(pathToConfigurationFile);
		Contract.assertThat(validConfigExtension(pathToConfigurationFile),
				"Specified configuration file does not provide proper file extension (.config or .cfg).");
		File configurationFile = new File(pathToConfigurationFile);
		// At this entry point a missing file yields the built-in defaults without a problem
		// report. read(File) reports it instead.
		if (!configurationFile.exists()) {
			return createDefaultConfiguration(pathToConfigurationFile);
		}
		return read(configurationFile);
	}

	private IProperties createDefaultConfiguration(String configurationFile) {
		ConfigurationFileBuilder builder = new ConfigurationFileBuilder();
		builder.addTemplateFileConfiguration("", true);
		builder.addHeadingStyles();
		// getParentFile is null when the path has no directory part, such as "x.cfg".
		return PropertiesDecorator.create(builder.build(), new File(configurationFile).getParentFile());
	}

	private String getDefaultLocation() {
		return "./rulebook.config";
	}

	/**
	 * Reads the values from a properties file.
	 * 
	 * @param configurationFile
	 *            the configuration file.
	 * @return a properties object with the key, value pairs.
	 */
	public IProperties read(File configurationFile) {
		Properties properties = new Properties();
		// A ".cfg" file allows key-only lines and space-separated values, and its keys pass
		// through the legacy key mapping. A ".config" file needs "key=value".
		boolean cfgProperty = configurationFile.getName().endsWith(".cfg");

		if (!configurationFile.exists()) {
			String msg = String.format("Configuration file '%s' does not exist", configurationFile.getName());
			report(msg);
			return PropertiesDecorator.create(properties, configurationFile.getParentFile());
		}

		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configurationFile));
			LineReader reader = new LineReader(bufferedReader);
			String line = null;
			while ((line = reader.readLine()) != null) {
				// Skip empty lines and lines with ignore char.
				if (line.trim().equals("") || line.startsWith("#")) {
					continue;
				}

				// Get key.
				String propertykey = parsePropertyKey(line, cfgProperty);
				if (propertykey == null) {
					String msg = String.format("Could not parse property key from: %s", line);
					report(msg);
					continue;
				}
				// Entries with the key 'generator' are ignored.
				if (propertykey.equals("generator")) {
					continue;
				}
				// An unknown key is only reported. Its value is still parsed and stored.
				if (!ConfigurationFileKeys.isValidKey(propertykey)) {
					String msg = String.format("Unkown configuration key: %s", line);
					report(msg);
				}

				// Get value.
				String propertyValue = parsePropertyValue(line, cfgProperty);
				if (propertyValue == null) {
					String msg = String.format("Could not parse property value from: %s", line);
					report(msg);
					continue;
				}
				// This runs before setProperty, so the stored template value is the resolved path.
				propertyValue = updatePropertyValue(configurationFile, propertykey, propertyValue);

				properties.setProperty(propertykey, propertyValue);
			}
			bufferedReader.close();
		} catch (FileNotFoundException e) {
			report(e.getMessage());
		} catch (IOException e) {
			report(e.getMessage());
		}
		return PropertiesDecorator.create(properties, configurationFile.getParentFile());
	}

	/**
	 * Updates the property values.
	 * 
	 * @param configurationFile
	 *            configuration file used.
	 * @param propertykey
	 *            the property key
	 * @param propertyValue
	 *            the property value.
	 * @return the updated property value.
	 */
	private String updatePropertyValue(File configurationFile, String propertykey, String propertyValue) {
		if (ConfigurationFileKeys.TEMPLATE_FILENAME.getKey().equals(propertykey)) {
			File file = new File(propertyValue);
			// Only a template path that neither exists from the working directory nor is absolute
			// gets rebased onto the directory of the configuration file. For example,
			// "/etc/rb/x.cfg" with "tpl/a.odt" gives "/etc/rb/tpl/a.odt".
			if (!file.exists() && !file.isAbsolute()) {
				// Try to resolve relative path, fallback to the original property value.
				File basefile = configurationFile.getAbsoluteFile().getParentFile();
				if (basefile == null) {
					return propertyValue;
				}
				// A leading slash or backslash already acts as the separator, so no second one is
				// added.
				if (propertyValue.startsWith("\\") || propertyValue.startsWith("/")) {
					return basefile.getPath() + propertyValue;
				}
				return basefile.getPath() + File.separator + propertyValue;
			}
		}
		return propertyValue;
	}

	/**
	 * Parses the property value from a given raw configuration line.
	 * 
	 * @param rawLine
	 *            the configuration line without comments.
	 * @param cfgProperty
	 *            is true if the property line has cfg format.
	 * @return the value of the property string.
	 */
	private String parsePropertyValue(String rawLine, boolean cfgProperty) {
		// A cfg line without '=' takes as its value the text after the first space, trimmed. A
		// bare key means "true": "verbose" gives "true", and "log out.txt" gives "out.txt". A
		// ".config" line without '=' gives null.
		if (!rawLine.contains("=")) {
			if (cfgProperty) {
				String value = "";
				if (rawLine.contains(" ")) {
					value = rawLine.substring(rawLine.indexOf(" ")).trim();
				}
				if (value.equals("")) {
					return Boolean.toString(true);
				}
				return value;
			}
			return null;
		}
		int index = rawLine.indexOf("=") + 1;
		// "key=" with nothing after it gives null, so the line is reported and skipped. "key= "
		// passes this check and is stored as the empty string.
		if (index >= rawLine.length()) {
			return null;
		}
		String pk = rawLine.substring(index);
		return pk.trim();
	}

	/**
	 * Parses the property key from a given raw configuration line.
	 * 
	 * @param rawLine
	 *            the configuration line without comments.
	 * @param cfgProperty
	 *            is true if the property line has cfg format.
	 * @return the key of the property string.
	 */
	private String parsePropertyKey(String rawLine, boolean cfgProperty) {
		String pk = null;
		// Extract key part.
		if (rawLine.contains("=")) {
			// The key ends at the first '=', so "a=b=c" gives key "a" and value "b=c".
			pk = rawLine.substring(0, rawLine.indexOf("=")).trim();
		} else {
			pk = rawLine.trim();
		}
		if (cfgProperty) {
			// Keep only the part before the first space and map legacy keys.
			if (pk.contains(" ")) {
				// For "log out.txt" only "log" is mapped. The rest of the line is the value.
				pk = updatePropertyKey(pk.substring(0, pk.indexOf(" ")));
			} else {
				pk = updatePropertyKey(pk);
			}
		}
		return pk.trim();
	}

	/**
	 * Updates properties to keep up to date with new versions of configuration keys.
	 * 
	 * @param pk
	 *            old key
	 * @return new key
	 */
	private String updatePropertyKey(String pk) {
		if (pk.equals("log")) {
			return ConfigurationFileKeys.PROGRAM_LOG.getKey();
		} else if (pk.equals("verbose")) {
			return ConfigurationFileKeys.PROGRAM_VERBOSE.getKey();
		} else if (pk.equals("verbosepp")) {
			return ConfigurationFileKeys.PROGRAM_VERBOSEPP.getKey();
		} else if (pk.equals("template")) {
			return ConfigurationFileKeys.PROGRAM_TEMPLATE.getKey();
		} else if (pk.equals("symbols")) {
			return ConfigurationFileKeys.PROGRAM_SYMBOLS_SHOWVARIABLES.getKey();
		} else if (pk.equals("strictMode")) {
			return ConfigurationFileKeys.PROGRAM_STRICTMODE.getKey();
		} else if (pk.equals("noLocation")) {
			return ConfigurationFileKeys.PROGRAM_NOLOCATION.getKey();
		} else if (pk.equals("libreOffice")) {
			return ConfigurationFileKeys.PROGRAM_LIBREOFFICE.getKey();
		} else if (pk.equals("Xprint") || pk.equals("print") || pk.contains("Xprint")) {
			return ConfigurationFileKeys.PROGRAM_XPRINT.getKey();
		} else if (pk.equals("Xlatex") || pk.equals("latex") || pk.contains("Xlatex")) {
			return ConfigurationFileKeys.PROGRAM_XLATEX.getKey();
		} else if (pk.equals("Xdot") || pk.equals("dot") || pk.contains("Xdot")) {
			return ConfigurationFileKeys.PROGRAM_XDOT.getKey();
		} else if (pk.startsWith("Program.")) {
			// String.replace renames every "Program." in the key, not just the prefix.
			pk = pk.replace("Program.", "Generator.");
		}
		return pk;
	}

	private void report(String problem) {
		this.problems.report(new Problem(problem, Problem.NO_LINE_NUMBER));
	}

	/**
	 * Returns the report container.
	 * 
	 * @return the report container.
	 */
	public ProblemList getProblems() {
		return this.problems;
	}

	/**
	 * Tests whether a given path has correct ending.
	 * 
	 * @param path
	 *            the path to a file
	 * @return true if the path points to a file with proper extension.
	 */
	public static boolean validConfigExtension(String path) {
		return path.endsWith(FileExtension[0]) || path.endsWith(FileExtension[1]);
	}
}
