/*
 * Runs the program in a temporary folder with options it cannot use, and checks that each one is
 * reported on the console while the run goes on. One test also confirms that a rulebook is still
 * written with the default template.
 */
package at.weltatra.codeanalytics.rulebook;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * How {@link Program} answers options it cannot use: unknown options, missing values and missing files.
 */
class ProgramOptionErrorsTest {

	@TempDir
	Path dir;

	@Test
	void unknownOptionsAndMissingFilesAreReportedAndTheRunGoesOn() throws Exception {
		ProgramRunner.copy(dir, "options/Tax.java");

		// -output comes last, so it has no value to take.
		String out = ProgramRunner.run(dir, "-Xlatex", "-template", "missing.odt", "-symbolFile", "missing.txt",
				"-include", "missing.rin", "-log", "nolog", "-output");

		assertTrue(out.contains("Option -Xlatex is not recognized."), out);
		assertTrue(out.contains("invalid option -template missing.odt: file does not exist)"), out);
		assertTrue(out.contains("External symbol file could not be found. File: missing.txt"), out);
		assertTrue(out.contains("The specified include file missing.rin can not be found."), out);
		assertTrue(out.contains("Log file could not be written. Specified path to log file does not exist. nolog"), out);
		assertTrue(out.contains("Option -output requires file name"), out);
		// -Xlatex was not recognized, so no LaTeX file is written.
		assertFalse(Files.exists(dir.resolve("Rulebook.tex")));
		// the default template stands in for the missing one
		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		assertTrue(text.contains("= B 5"), text);
	}

	@Test
	void anOptionWithoutItsValueAndAnUnknownEntryPoint() throws Exception {
		ProgramRunner.copy(dir, "options/Tax.java");

		// -dot is last and has no file name; it is reported as not recognized, unlike -output,
		// which reports the missing name.
		String out = ProgramRunner.run(dir, "-entryPoint", "nosuch", "-noOdtDocument", "-dot");

		assertTrue(out.contains("Illegal option -entryPoint nosuch (function or file does not exist)"), out);
		assertTrue(out.contains("Option -dot is not recognized."), out);
	}
}
