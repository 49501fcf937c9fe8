/*
 * Checks how configuration files reach the generator, in one of two ways. Some tests run the whole
 * program in a temporary folder through ProgramRunner and read the rulebook it writes. Others
 * build a configuration in-process from parsed program arguments and inspect its values and the
 * shared problem list. JUnit creates a new test instance for each method, so every test starts
 * with an empty folder and an empty problem list. Resource files are copied into the folder before
 * a run, because the spawned program uses that folder as its working directory.
 */
package at.weltatra.codeanalytics.rulebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.configuration.FilterConfiguration;
import at.weltatra.codeanalytics.rulebook.odf.SymbolTableOption;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The three configuration file formats: {@code rulebook.config} in the folder, the legacy {@code .cfg} and the XML
 * {@code <generator>} profiles, read by {@link RuleBookGeneratorConfigurationFactory} and used by {@link Program}.
 */
class ConfigurationFilesTest {

	/**
	 * JUnit creates and injects a fresh temporary folder for each test and deletes it afterwards;
	 * every expected path is resolved against it.
	 */
	@TempDir
	Path dir;

	/**
	 * Collects what the factory and the generator report. Tests assert on its text and size, so a
	 * test that calls configure twice sees the messages of both calls together.
	 */
	private final ProblemList problems = new ProblemList();

	/**
	 * Builds a configuration in the test JVM from arguments parsed as Program parses its command
	 * line. It is faster than ProgramRunner.run but writes no documents, and relative paths
	 * resolve against the test JVM's working directory, not against dir.
	 */
	private RuleBookGeneratorConfiguration configure(String... args) {
		return new RuleBookGeneratorConfigurationFactory(null, problems).create(ProgramOptions.parseProgramArguments(args));
	}

	@Test
	void rulebookConfigInTheFolderSetsTheFormulaKeys() throws Exception {
		// The folder's own rulebook.config is read without -configFile; square.functions is copied
		// beside it so that the config can name it as the user's intrinsic functions file.
		ProgramRunner.copy(dir, "config/Calc.java", "config/rulebook.config", "config/square.functions");

		// The printed output is kept so it can be searched for error text and for the goto
		// refactoring key.
		String out = ProgramRunner.run(dir, "-verbose");

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// Checking that "+ 0" is absent confirms the simplifier dropped the addition, rather than
		// some other formula happening to contain " w = r ".
		assertTrue(text.contains(" w = r ") && !text.contains("+ 0"), text); // simplifier level 1: (r + 0) * 1
		assertTrue(text.contains(" v = 3 r h "), text); // scientific notation: no dot between symbols
		assertTrue(text.contains(" i = 1 .. i ≤ n "), text); // index range of the loop
		assertTrue(text.contains(" q = r 2 "), text); // square(r) from the user's intrinsic functions file
		assertFalse(out.contains("Refactoring.Goto.MaxStatements"), out); // goto refactoring off
		// "rror" matches both "Error" and "error", whatever the case of the first letter.
		assertFalse(out.contains("rror"), out);
	}

	@Test
	void logFolderOfTheConfigurationFileGetsTheLog() throws Exception {
		ProgramRunner.copy(dir, "config/Calc.java");
		// The key names a folder, so it is created before the run, and rulebook.log is expected to
		// appear inside it.
		Files.writeString(dir.resolve("rulebook.config"), "Generator.log = logs\n");
		Files.createDirectories(dir.resolve("logs"));

		String out = ProgramRunner.run(dir);

		assertTrue(Files.exists(dir.resolve("logs/rulebook.log")), out);
	}

	@Test
	void legacyCfgMapsTheOldKeyNames() throws Exception {
		ProgramRunner.copy(dir, "config/legacy.cfg");

		// The .cfg extension selects the legacy reader, which maps the old key names onto the
		// getters checked below.
		RuleBookGeneratorConfiguration configuration = configure("-configFile", dir.resolve("legacy.cfg").toString());

		assertTrue(configuration.useLatex());
		assertTrue(configuration.useNoLocation());
		assertTrue(configuration.optimizeOutputForLibreOffice());
		assertTrue(configuration.isSuppressRulebookFileGeneration());
		// The relative log folder in the file is expected to come back resolved against the folder
		// of the configuration file, as an absolute path under dir.
		assertEquals(dir.resolve("logs").toString(), configuration.getPathToLogFile());
		assertTrue(configuration.getSymbolTableColumnsOption().contains(SymbolTableOption.DISPLAY_VARIABLE_COLUMN));
		assertEquals(2, configuration.getSimplifierLevel());
		assertEquals(5, configuration.getRefactoringGotoMaxStatements());
		// An unknown key is kept in the properties with its value, and it is also reported as a
		// problem.
		assertEquals("1", configuration.getProperties().getProperty("NoSuchKey"));
		assertTrue(problems.toString().contains("Unkown configuration key: NoSuchKey 1"), problems.toString());
	}

	@Test
	void templateFileNameIsResolvedBesideAConfigFileGivenByARelativePath() throws Exception {
		Files.createDirectories(dir.resolve("sub"));
		Files.writeString(dir.resolve("sub/x.config"), "Template.Filename = tpl.odt\n");
		Files.createFile(dir.resolve("sub/tpl.odt"));
		// Names the config file relative to the test JVM's working directory, while the template
		// name inside the file stays relative to the config file's own folder.
		String relative = Path.of("").toAbsolutePath().relativize(dir.resolve("sub/x.config")).toString();

		RuleBookGeneratorConfiguration configuration = configure("-configFile", relative);

		// Canonical files are compared, so paths that differ only by links or by "." and ".."
		// segments still count as equal.
		assertEquals(dir.resolve("sub/tpl.odt").toFile().getCanonicalFile(),
				configuration.getDocumentTemplate().getCanonicalFile());
		assertEquals(0, problems.size(), problems.toString());
	}

	@Test
	void xmlProfileIsReadWithContributorPropertiesAndFilters() throws Exception {
		// square.functions is copied because the profile names it as an intrinsic functions file.
		ProgramRunner.copy(dir, "config/profiles.xml", "config/square.functions");

		// -profile picks one generator profile by name from the XML file.
		RuleBookGeneratorConfiguration configuration = configure("-configFile", dir.resolve("profiles.xml").toString(),
				"-profile", "public");

		assertEquals("public", configuration.getProfile());
		assertTrue(configuration.isVerbose());
		assertEquals(3, configuration.getSimplifierLevel());
		assertEquals(7, configuration.getRefactoringGotoMaxStatements());
		assertEquals("true", configuration.getProperty(ConfigurationFileKeys.USE_SCIENTIFIC_NOTATION_FOR_MULTIPLICATION));
		assertEquals("true", configuration.getProperty(ConfigurationFileKeys.RULEBOOK_FORMULA_INDEXRANGE));
		assertEquals(dir.resolve("logs").toString(), configuration.getPathToLogFile());
		// Contributor settings are stored as properties named
		// RulebookContributor.<contributor>.<key>.
		assertEquals("EUR", configuration.getProperties().getProperty("RulebookContributor.Money.currency"));
		assertEquals(dir.resolve("square.functions").toFile(), configuration.getPropertiesDecorator()
				.getFiles(ConfigurationFileKeys.INTRINSIC_FUNCTIONS.getKey())[0]);
		// The filter list is stored as an object in the property map, so it has to be read back
		// with an unchecked cast.
		@SuppressWarnings("unchecked")
		List<FilterConfiguration> filters = (List<FilterConfiguration>) configuration.getProperties()
				.get(ConfigurationFileKeys.FILTERS.getKey());
		// The list is compared in order, so the filters are expected in the order the profile
		// declares them.
		assertEquals(List.of("method", "constructor", "accessor", "class", "function", "property"),
				filters.stream().map(FilterConfiguration::getName).collect(Collectors.toList()));
		assertEquals("private", filters.get(0).getParameters().getProperty("visibility"));
		assertEquals(0, problems.size(), problems.toString());

		// Builds a second configuration from the same file with the doc profile; the shared
		// problem list is not checked again afterwards.
		RuleBookGeneratorConfiguration doc = configure("-configFile", dir.resolve("profiles.xml").toString(), "-profile",
				"doc");
		// The profile's relative template name is expected to resolve beside the XML file, under
		// tpl.
		assertEquals(dir.resolve("tpl/Rulebook.odt").toString(),
				doc.getPropertiesDecorator().getFile(ConfigurationFileKeys.TEMPLATE_FILENAME.getKey()).toString());
		assertEquals("Title", doc.getProperty(ConfigurationFileKeys.HEADING_1));
		// Template placeholder values are stored as properties named Template.Placeholder.<name>.
		assertEquals("Jane", doc.getProperties().getProperty("Template.Placeholder.author"));
		assertTrue(doc.optimizeOutputForLibreOffice());
		assertTrue(doc.useNoLocation());
		assertTrue(doc.getSymbolTableColumnsOption().contains(SymbolTableOption.DISPLAY_VARIABLE_COLUMN));
	}

	@Test
	void xmlProfileFiltersTheRulebook() throws Exception {
		ProgramRunner.copy(dir, "config/Account.java", "config/profiles.xml", "config/square.functions");

		// The relative -configFile name works because the spawned program runs with dir as its
		// working directory.
		ProgramRunner.run(dir, "-configFile", "profiles.xml", "-profile", "public");

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		assertTrue(text.contains("Public deposit rule."), text);
		assertFalse(text.contains("Private fee rule."), text); // method filter: private methods
		assertFalse(text.contains("Opens the account."), text); // constructor filter
		assertFalse(text.contains("Rule of the hidden class."), text); // class filter by name
	}

	@Test
	void anUnknownProfileFallsBackToTheDefaultGenerator() throws Exception {
		ProgramRunner.copy(dir, "config/Account.java", "config/profiles.xml");

		// A profile name that is not in the file is expected to give the default generator, with
		// no filters.
		ProgramRunner.run(dir, "-configFile", "profiles.xml", "-profile", "nosuch");

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// All three texts that the public profile filters out are present, so no filter was
		// applied.
		assertTrue(text.contains("Private fee rule."), text);
		assertTrue(text.contains("Opens the account."), text);
		assertTrue(text.contains("Rule of the hidden class."), text);
	}

	@Test
	void missingOrMisnamedConfigurationFilesFallBackToTheDefaults() {
		RuleBookGeneratorConfiguration missing = configure("-configFile", dir.resolve("none.config").toString());
		// A relative name with an unsupported extension; the file does not need to exist for this
		// check.
		RuleBookGeneratorConfiguration misnamed = configure("-configFile", "settings.ini");

		assertTrue(problems.toString().contains("Specified configuartion file cannot be found. Configuration file: "
				+ dir.resolve("none.config")), problems.toString());
		assertTrue(problems.toString().contains("Invalid configuartion file extension settings.ini"), problems.toString());
		// Both failures leave the default heading style name in place.
		assertEquals("Heading 1", missing.getProperty(ConfigurationFileKeys.HEADING_1));
		assertEquals("Heading 1", misnamed.getProperty(ConfigurationFileKeys.HEADING_1));
	}

	@Test
	void missingIntrinsicFileAndUnknownFilterAreReported() throws Exception {
		Files.writeString(dir.resolve("rulebook.config"), "IntrinsicFunctions.FileList = none.functions\n");
		ProgramRunner.copy(dir, "config/profiles.xml");

		configure("-configFile", dir.resolve("rulebook.config").toString());
		// Building the generator is enough to resolve the profile's filters by name and report the
		// unknown one; the first configuration's result is not needed, only its problems.
		new RuleBookGenerator(configure("-configFile", dir.resolve("profiles.xml").toString(), "-profile", "doc"),
				problems);

		assertTrue(problems.toString().contains("Intrinsic functions file '" + dir.resolve("none.functions")
				+ "' not found!"), problems.toString());
		assertTrue(problems.toString().contains("the filter with name 'nosuch' does not exist"), problems.toString());
	}
}
