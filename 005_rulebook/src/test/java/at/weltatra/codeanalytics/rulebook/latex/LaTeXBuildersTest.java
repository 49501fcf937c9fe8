/*
 * Checks the LaTeX output: each test copies a sample source into a temporary folder, runs the
 * program with -latex and inspects the Rulebook.tex written there.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.rulebook.ProgramRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LaTeXBuildersTest {

	@TempDir
	Path dir;

	@Test
	void latexRulebookHasTheDecisionTableAsCases() throws Exception {
		ProgramRunner.copy(dir, "dectab/Fee.java");

		String output = ProgramRunner.run(dir, "-latex", "-noOdtDocument");

		// Line endings are normalised so the multi-line expectation below matches on any platform.
		String tex = Files.readString(dir.resolve("Rulebook.tex")).replace("\r\n", "\n");
		// A decision table becomes one cases environment with a value and its condition per row,
		// and the last row keeps an empty condition as the default.
		assertTrue(tex.contains("rate =   \\begin{cases}\n2 & amount < 1000\\\\\n1 & years > 5\\\\\n1.5 & \n\\end{cases}"),
				output + tex);
		assertTrue(tex.contains("fee = \\frac{amount \\cdot rate}{100}"), tex);
		assertTrue(tex.trim().endsWith("\\end{document}"), tex);
	}

	@Test
	void latexSymbolTableMergesAsTheOdtAndTheFileIsLatin1() throws Exception {
		ProgramRunner.copy(dir, "latex/Bonus.java");

		ProgramRunner.run(dir, "-latex", "-noOdtDocument");

		// The file is read as Latin-1 because it is written in that encoding; another charset
		// would garble the umlaut.
		String tex = Files.readString(dir.resolve("Rulebook.tex"), StandardCharsets.ISO_8859_1);
		assertTrue(tex.contains("The bonus for J\u00fcrgen."), tex); // \\usepackage[latin1]{inputenc}
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one gives
		// the number of occurrences: one row for r, although two rules use it.
		assertEquals(1, tex.split("\\$r\\$ & ", -1).length - 1, tex); // rate, used by bonus and fee
	}

	@Test
	void latexArctangentOfTwoArgumentsSeparatesThem() throws Exception {
		ProgramRunner.copy(dir, "latex/Angle.java");

		ProgramRunner.run(dir, "-latex", "-noOdtDocument");

		String tex = Files.readString(dir.resolve("Rulebook.tex"), StandardCharsets.ISO_8859_1);
		assertTrue(tex.contains("\\alpha = arctan2(y, x)"), tex);
	}

	/** Only a loop variable that stands alone in a symbol is replaced by the index, in both writers. */
	@Test
	void seriesKeepsASymbolThatHoldsTheLoopVariableLetter() throws Exception {
		ProgramRunner.copy(dir, "latex/Ledger.java");

		ProgramRunner.run(dir, "-latex");

		String tex = Files.readString(dir.resolve("Rulebook.tex"), StandardCharsets.ISO_8859_1);
		// Only a standalone i becomes the index, so a_i keeps its letter and the index follows
		// after a comma in the first two terms before the dots.
		assertTrue(tex.contains("T = a_i, 0 \\cdot interest + a_i, 1 \\cdot interest + \\dots"), tex);
		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		assertTrue(text.contains(" T = a i, 0 · interest + a i, 1 · interest + ... "), text);
	}
}
