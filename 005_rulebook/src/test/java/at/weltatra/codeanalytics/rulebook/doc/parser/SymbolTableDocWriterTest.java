/*
 * Writes a symbol file with SymbolTableDocWriter, then runs the program with "-symbolFile"
 * pointing at it. The test checks both the written lines and that the rulebook shows the symbol
 * from the file in place of the parameter name.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.rulebook.ProgramRunner;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SymbolTableDocWriterTest {

	@TempDir
	Path dir;

	@Test
	void writtenSymbolFileNamesTheSymbolsOfTheProgram() throws Exception {
		ProgramRunner.copy(dir, "symbols/Interest.java");
		SymbolDoc capital = new SymbolDoc("K", "EUR", "capital at the start of the year", 1);
		capital.setParam("capital");
		int written;
		// The stream is closed before the program runs, so the file is complete when it is read.
		try (PrintStream out = new PrintStream(Files.newOutputStream(dir.resolve("symbols.txt")), true, "UTF-8")) {
			SymbolTableDocWriter writer = new SymbolTableDocWriter(out);
			writer.append(capital);
			writer.append("rate");
			// Writing the same name twice still counts once: the counter ends at 2 for capital and
			// rate, and the file holds two lines.
			writer.append("rate");
			written = writer.getCounter();
		}

		String output = ProgramRunner.run(dir, "-symbolFile", "symbols.txt");

		assertEquals(2, written);
		assertEquals("@var capital @symbol K @text capital at the start of the year\n@var rate @symbol rate\n",
				Files.readString(dir.resolve("symbols.txt"), StandardCharsets.UTF_8).replace("\r\n", "\n"));
		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// The symbol K from the file replaces "capital" in the rendered formula, while "rate",
		// which has no other symbol, stays as it is.
		assertTrue(text.contains("interest = K · rate 100"), output + text);
	}
}
