package at.weltatra.codeanalytics.rulebook;

import java.util.Properties;

/**
 * Definition of configuration keys.
 */
public enum ConfigurationFileKeys {
	TEMPLATE_FILENAME("Template.Filename"), HEADING_1("Template.Style.Heading_1"), HEADING_2(
			"Template.Style.Heading_2"), HEADING_3("Template.Style.Heading_3"), HEADING_4(
			"Template.Style.Heading_4"), HEADING_5("Template.Style.Heading_5"), HEADING_6(
			"Template.Style.Heading_6"), HEADING_7("Template.Style.Heading_7"), HEADING_8(
			"Template.Style.Heading_8"), PLACEHOLDER_VALUES("Template.Placeholder."), INTRINSIC_FUNCTIONS(
			"IntrinsicFunctions.FileList"), USE_SCIENTIFIC_NOTATION_FOR_MULTIPLICATION(
			"Arithmetic.Multiply.ScientificNotation"),

	RULEBOOK_CONTRIBUTOR("RulebookContributor."), SIMPLIFIER_LEVEL("Arithmetic.Simplifier.Level"), RULEBOOK_FORMULA_INDEXRANGE(
			"Rulebook.Formula.IndexRange"), RULEBOOK_SYTLE_LATEX("Rulebook.Symbol.Color."), RULEBOOK_SYTLE_VERBATIM_FONTSIZE(
			"Rulebook.Style.Verbatim.Fontsize"), RULEBOOK_EQUATION_PRINTSTRING(
			"Rulebook.Equation.SourceFormat"),

	REFACTORING_GOTO_MAXSTATEMENTS("Refactoring.Goto.MaxStatements"), PROGRAM_VERBOSE(
			"Generator.verbose"), PROGRAM_VERBOSEPP("Generator.verbosepp"), PROGRAM_TEMPLATE(
			"Generator.template"), PROGRAM_ENTRYPOINT("Generator.entryPoint"), PROGRAM_INCLUDE(
			"Generator.include"), PROGRAM_NOLOCATION("Generator.noLocation"), PROGRAM_LIBREOFFICE(
			"Generator.libreOffice"), PROGRAM_SYMBOLS_SHOWVARIABLES("Generator.symbols"), PROGRAM_LOG(
			"Generator.log"), PROGRAM_STRICTMODE("Generator.strictMode"), PROGRAM_XPRINT(
			"Generator.print"), PROGRAM_SHOW("Generator.show"), PROGRAM_XLATEX("Generator.latex"), PROGRAM_XDOT(
			"Generator.dot"), PROGRAM_NORULEBOOKFILE("Generator.noOdtDocument"), PROGRAM_GRAPHVIZ_INSTALLATION(
			"Generator.graphviz"),

	PROGRAM_PROFILE("Generator.profile"), PROGRAM_DEFAULT_PROFILE("Generator.profileDefault"),

	FILTERS("Filters");

	private String key;

	ConfigurationFileKeys(String key) {
		this.key = key;
	}

	/**
	 * Returns the key string.
	 * 
	 * @return the key string
	 */
	public String getKey() {
		return this.key;
	}

	public String append(String key) {
		if (this.getKey().endsWith(".")) {
			return this.getKey() + key;
		}
		return this.getKey() + "." + key;
	}

	/**
	 * Returns true if the given key is a valid configuration file key.
	 * 
	 * @param key the key to check
	 * @return true if the key is valid
	 */
	public static boolean isValidKey(String key) {
		for (ConfigurationFileKeys configurationKey : ConfigurationFileKeys.values()) {
			if (configurationKey.getKey().equals(key)) {
				return true;
			}
			if (configurationKey.getKey().endsWith(".") && key.startsWith(configurationKey.getKey())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Extracts the sub-properties from a properties object.
	 * @param properties the properties object potentially containing the sub-properties.
	 * @param key the start key (e.g. Filter) of the properties belonging to the object.
	 * @return the object with the sub-properties belonging to the given key.
	 */
	public static Properties extractProperties(Properties properties, ConfigurationFileKeys key){
		Properties result = new Properties();
		String prefix = key.getKey();
		for(String property : properties.stringPropertyNames()){
			if(property.startsWith(prefix)){
				String name = property.substring(prefix.length());
				result.put(name, properties.get(property));
			}
		}
		return result;
	}
}
