/*
 * Runs the program in a temporary folder with options that choose the input and the reporting, and
 * checks the console output, the statistics CSV, the log and the written LaTeX or ODT. Resource
 * sources are copied into the folder first. LaTeX output is read back as ISO-8859-1.
 */
package at.weltatra.codeanalytics.rulebook;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The options of {@link Program} that choose what is read and how it is reported: include lists, sub-folders, external
 * symbols, source printing, statistics, the log and ignored problem categories.
 */
class ProgramInputOptionsTest {

	@TempDir
	Path dir;

	@Test
	void statisticsLogAndIgnoredCategories() throws Exception {
		ProgramRunner.copy(dir, "options/Tax.java", "options/Discount.java");
		Files.createDirectories(dir.resolve("stats"));
		Files.createDirectories(dir.resolve("logs"));

		// -ignore takes a semicolon-separated list of problem categories.
		String out = ProgramRunner.run(dir, "-statistics", "-statisticFile", "stats", "-log", "logs", "-ignore",
				"parser;rulebook");

		assertTrue(out.contains("*** Formula Builder ***"), out);
		// A message in an ignored category is counted separately in the summary instead of as an
		// error.
		assertTrue(out.contains("0 errors (ignored: 1x rulebook)"), out);
		// The ignored message is hidden from the console but is still written to the log.
		assertFalse(out.contains("deprecated tag @title"), out);
		// Given a folder, -statisticFile writes statistics.csv inside it; the file holds
		// name:value lines, here two functions from two files.
		String csv = Files.readString(dir.resolve("stats/statistics.csv"));
		assertTrue(csv.startsWith("Project:"), csv);
		assertTrue(csv.contains("\nGASTM-FunctionDefinition:2\n"), csv);
		assertTrue(csv.contains("\nDOC_TAG-number_of_files:2\n"), csv);
		String log = Files.readString(dir.resolve("logs/rulebook.log"));
		assertTrue(log.contains("Program options: -statistics -statisticFile stats -log logs -ignore parser;rulebook"), log);
		assertTrue(log.contains("deprecated tag @title"), log);
	}

	@Test
	void statisticFileNamedRelativelyGetsAColumnPerRun() throws Exception {
		ProgramRunner.copy(dir, "options/Tax.java");

		ProgramRunner.run(dir, "-statisticFile", "statistics.csv");
		String out = ProgramRunner.run(dir, "-statisticFile", "statistics.csv");

		String csv = Files.readString(dir.resolve("statistics.csv"));
		// Each run on the same relative file appends one value per line, so two runs give "1,1".
		assertTrue(csv.contains("\nGASTM-FunctionDefinition:1,1\n"), out + csv);
	}

	@Test
	void statisticFileIsWrittenUnderItsNameOnTheFirstRun() throws Exception {
		ProgramRunner.copy(dir, "options/Tax.java");

		String out = ProgramRunner.run(dir, "-statisticFile", "tax.csv");

		assertTrue(Files.exists(dir.resolve("tax.csv")), out);
	}

	@Test
	void includeListWithByteOrderMarkNamesTheSources() throws Exception {
		ProgramRunner.copy(dir, "options/list.rin", "options/Price.java", "options/Tax.java", "options/Discount.java");

		// Discount.java is copied but not listed, so its function must not appear in the rulebook.
		String out = ProgramRunner.run(dir, "-include", "list.rin", "-latex", "-noOdtDocument");

		assertFalse(out.contains("File does not exist"), out);
		String latex = read("Rulebook.tex");
		assertTrue(latex.contains("A \\cdot 2"), latex);
		assertTrue(latex.contains("\\frac{B}{5}"), latex);
		assertFalse(latex.contains("discount"), latex);
	}

	@Test
	void recursiveWritesOneRulebookPerFolder() throws Exception {
		ProgramRunner.copy(dir, "options/Price.java");
		// createDirectories returns the folder it created, so the copy goes straight into sub.
		ProgramRunner.copy(Files.createDirectories(dir.resolve("sub")), "options/Tax.java");

		ProgramRunner.run(dir, "-recursive");

		String top = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		assertTrue(top.contains("= A · 2"), top);
		assertFalse(top.contains("= B 5"), top);
		// With -recursive, each sub-folder gets its own rulebook, named after the folder with a
		// double underscore, and the top rulebook holds only the top folder's sources.
		String sub = ProgramRunner.odfText(dir.resolve("Rulebook__sub.odt"));
		assertTrue(sub.contains("= B 5"), sub);
	}

	@Test
	void symbolFilePrintAndStrictMode() throws Exception {
		ProgramRunner.copy(dir, "options/Discount.java", "options/symbols.txt");

		String out = ProgramRunner.run(dir, "-symbolFile", "symbols.txt", "-print", "-strictMode", "-latex",
				"-noOdtDocument");

		// the symbol file names the variable that the source leaves without @symbol
		assertTrue(read("Rulebook.tex").contains("D = V \\cdot 3"));
		// -print echoes each source after a "Generated from" line naming its path relative to the
		// working directory.
		assertTrue(out.contains("// Generated from ./Discount.java\npublic class Discount {\n"
				+ "    public static double discount(double value) {\n        double cut = value*3;"), out);
		assertFalse(out.contains("not recognized"), out);
	}

	private String read(String file) throws Exception {
		// ISO-8859-1 maps every byte to one character, so reading never fails, whatever bytes the
		// LaTeX file contains.
		return Files.readString(dir.resolve(file), StandardCharsets.ISO_8859_1);
	}
}
