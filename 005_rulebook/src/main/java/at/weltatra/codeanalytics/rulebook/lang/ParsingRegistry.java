package at.weltatra.codeanalytics.rulebook.lang;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registry storing all available language plugins
 *
 */
public class ParsingRegistry {

	/**
	 * The list of all plugins
	 */
	private final List<BaseParsing> languagePlugins = new ArrayList<>();

	/**
	 * The singleton instance of the registry
	 */
	private static ParsingRegistry defaultRegistry;

	/**
	 * Create the singleton, if needed
	 * 
	 * @return the singleton
	 */
	public static ParsingRegistry getDefault() {
		if (defaultRegistry == null) {
			defaultRegistry = new ParsingRegistry();
		}
		return defaultRegistry;
	}

	/** Singleton, hide constructor */
	private ParsingRegistry() {
	}

	/**
	 * Find  the language plugin which can handle this file
	 * @param f the file to check
	 * @return the language plugin 
	 */
	public BaseParsing findLanguagePlugin(File f) {
		for (BaseParsing p : languagePlugins) {
			if (p.accept(f)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Add a new Language Plugin to this registry
	 * @param languagePlugin the new language plugin
	 */
	public void addLanguage(BaseParsing languagePlugin) {
		languagePlugins.add(languagePlugin);
	}

}
