/*
 * Runs the program on the example source and checks the rulebook's headings, paragraphs, symbol
 * table, formulas and evaluated values. It then checks the runs that write no rulebook or report a
 * problem: an empty folder, a syntax error and -help. Each run is a separate JVM started by
 * ProgramRunner in a fresh temporary folder.
 */
package at.weltatra.codeanalytics.rulebook;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main job of {@link Program}: the README example becomes a rulebook; then what it does with no sources, with a
 * syntax error and with -help.
 */
class ProgramTest {

	@TempDir
	Path dir;

	@Test
	void theExampleBecomesARulebook() throws Exception {
		ProgramRunner.copy(dir, "example/Interest.java");

		String out = ProgramRunner.run(dir, "-verbose");

		// With -verbose, the line naming the written file is followed directly by the closing
		// message.
		assertTrue(out.contains("Rulebook.odt]\n[bye.]"), out);
		assertFalse(out.contains("error"), out);
		Path odt = dir.resolve("Rulebook.odt");
		String content;
		try (ZipFile zip = new ZipFile(odt.toFile())) {
			content = new String(zip.getInputStream(zip.getEntry("content.xml")).readAllBytes(), StandardCharsets.UTF_8);
		}
		// By default, headings are written as text:h elements with a heading style.
		assertTrue(content.contains("<text:h text:style-name=\"Heading1\">Interest calculation "), content);
		assertTrue(content.contains("<text:h text:style-name=\"Heading2\">Yearly interest "), content);
		assertTrue(content.contains("<text:h text:style-name=\"Heading2\">Bonus "), content);
		String text = ProgramRunner.odfText(odt);
		// the paragraphs, and the symbol table with units and texts
		assertTrue(text.contains("The yearly interest depends on the capital and the rate."), text);
		assertTrue(text.contains("Symbol \n\nUnit \n\nDescription"), text);
		assertTrue(text.contains("EUR \n\ncapital at the start of the year"), text);
		assertTrue(text.contains("% \n\nyearly interest rate"), text);
		assertTrue(text.contains("EUR \n\nyearly interest (see 1.1 )"), text);
		// the formulas with their symbols, and the condition of the if
		assertTrue(text.contains(" Z = K · p 100"), text);
		assertTrue(text.contains(" Z = Z + bonus ↓ K"), text);
		assertTrue(text.contains(" K > 10000"), text);
		assertTrue(text.contains(" B = K · 1 · 10 -2"), text);
		// the evaluation for K = 20000 and p = 5
		assertTrue(text.contains(" Z = 20000 · 5 100"), text);
		assertTrue(text.contains(" Z = 1200"), text);
		assertTrue(text.contains(" yearlyInterest = 1200"), text);
		assertTrue(text.contains("Source: Interest.java:9."), text);
	}

	@Test
	void aSumReadInItsLoopByABuiltInFunctionStaysARunningSum() throws Exception {
		ProgramRunner.copy(dir, "loops/Run.java");

		ProgramRunner.run(dir);

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// The sum is shown as a running update inside the loop, not as ∑ notation.
		assertTrue(text.contains(" s = s + x i "), text);
		assertFalse(text.contains("∑"), text);
	}

	@Test
	void anEmptyFolderGivesNoRulebook() throws Exception {
		String out = ProgramRunner.run(dir, "-verbose");

		assertTrue(out.contains("[no files to parse in directory .]"), out);
		assertFalse(Files.exists(dir.resolve("Rulebook.odt")));
	}

	@Test
	void aSyntaxErrorIsReportedWithItsLine() throws Exception {
		Files.writeString(dir.resolve("Broken.java"),
				"public class Broken {\n\tdouble f(double x) {\n\t\treturn x * ;\n\t}\n}\n");

		String out = ProgramRunner.run(dir);

		assertTrue(out.contains("Broken.java:3: Error: Syntax error on token \"*\""), out);
		// The count summary is the last line printed.
		assertTrue(out.endsWith("1 error\n"), out);
		// The syntax error is reported as a message, not as a stack trace.
		assertFalse(out.contains("Exception"), out);
	}

	@Test
	void helpPrintsTheUsage() throws Exception {
		ProgramRunner.copy(dir, "example/Interest.java");

		String out = ProgramRunner.run(dir, "-help");

		// -help prints the usage and stops without writing a rulebook.
		assertTrue(out.contains("usage: at.weltatra.codeanalytics.rulebook.Program [options]"), out);
		assertTrue(out.contains("-noLocation        omit location info in sections"), out);
		assertFalse(Files.exists(dir.resolve("Rulebook.odt")));
	}
}
