/*
 * Runs the program with the internal -X options, each of which loads a class by its fully
 * qualified name: an AST post-processor or a formula extraction strategy. The tests then check the
 * dot files or rulebook text that the run writes. The last test builds configurations in-process
 * and checks how an unknown class, or a class with the wrong interface, is reported. Class names
 * are written relative to PACKAGE.
 */
package at.weltatra.codeanalytics.rulebook;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The internal options {@code -XastPostProcessor} (control flow graphs, SSA, variable ranges) and
 * {@code -XformulaExtractionStrategy}, run from {@link Program}.
 */
class PostProcessorAndStrategyTest {

	/**
	 * Ends with a dot, so a simple class name, or a sub-package plus a class name, can be appended
	 * directly.
	 */
	private static final String PACKAGE = "at.weltatra.codeanalytics.rulebook.";

	@TempDir
	Path dir;

	@Test
	void controlFlowGraphPrinterWritesADotFilePerFunction() throws Exception {
		ProgramRunner.copy(dir, "postproc/Branch.java");

		ProgramRunner.run(dir, "-XastPostProcessor", PACKAGE + "ControlFlowGraphPrinter");

		// One dot file is written per function, named cfg_<function>.dot; fee is a function in
		// Branch.java.
		String dot = Files.readString(dir.resolve("cfg_fee.dot"));
		assertTrue(dot.startsWith("digraph AST {"), dot);
		assertTrue(dot.contains("shape=diamond"), dot);
		assertTrue(dot.contains(" -> "), dot);
		// The post-processor runs in addition to normal generation, so the rulebook is still
		// written.
		assertTrue(Files.exists(dir.resolve("Rulebook.odt")));
	}

	@Test
	void ssaPostProcessorVersionsTheVariablesOfAMethod() throws Exception {
		ProgramRunner.copy(dir, "postproc/Branch.java");

		ProgramRunner.run(dir, "-XastPostProcessor", PACKAGE + "SSAPostProcessor");

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// Each assignment gets a new version number; f 1 and f 3 come from separate assignments,
		// and f 4 = Φ merges the versions where control flow joins.
		assertTrue(text.contains(" f 1 = 1 "), text);
		assertTrue(text.contains(" f 3 = 2 "), text);
		assertTrue(text.contains(" f 4 = Φ "), text);
	}

	@ParameterizedTest
	@ValueSource(strings = { "VRAProcessor", "VariableRangeAnalysisProcessor" })
	void variableRangeAnalysisShowsTheRangeOfEachVersion(String processor) throws Exception {
		ProgramRunner.copy(dir, "postproc/Branch.java");

		ProgramRunner.run(dir, "-XastPostProcessor", PACKAGE + processor);

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// A version assigned a constant has a one-point range, here 2 .. 2.
		assertTrue(text.contains(" f 3 = 2 .. 2 "), text);
		assertTrue(text.contains(" f 2 = 1 .. "), text); // amount > 100, so amount * 0.01 > 1
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"api.DefaultFormulaExtractionStrategy      | z = K 100 · p                          | H = p 2",
			"api.EquationEnvironmentExtractionStrategy | z = K 100 · p                          | Y = z + H",
			"api.FLakeStrategy                         | B = K 100                              | z = ",
			"api.OneToOneExtractionStrategy            | H = p 2                                | K 100 · p",
			"api.SubstituteAllStrategy                 | interest = capital 100 · rate + rate 2 | B = ",
			"html.PlaygroundFormulaExtractionStrategy  | z = B · p                              | H = p 2" })
	void formulaExtractionStrategyChoosesTheFormulas(String strategy, String shown, String notShown) throws Exception {
		ProgramRunner.copy(dir, "postproc/Interest.java");

		ProgramRunner.run(dir, "-XformulaExtractionStrategy", PACKAGE + strategy);

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// Spaces on both sides make the formula match as whole tokens, so "H = p 2" cannot match
		// inside a longer formula.
		assertTrue(text.contains(" " + shown + " "), text);
		// Only a leading space is added, so a value such as "z = " rules out every formula with
		// that left-hand side.
		assertFalse(text.contains(" " + notShown), text);
	}

	@Test
	void unknownOrUnfitClassesAreReported() {
		ProblemList problems = new ProblemList();
		// The two configurations swap the faulty values, so each of the four messages is produced
		// exactly once.
		RuleBookGeneratorConfiguration configuration = new RuleBookGeneratorConfigurationFactory(null, problems)
				.create(ProgramOptions.parseProgramArguments(new String[] { "-XastPostProcessor", PACKAGE + "NoSuch",
						"-XformulaExtractionStrategy", "java.lang.Object" }));
		RuleBookGeneratorConfiguration unfit = new RuleBookGeneratorConfigurationFactory(null, problems)
				.create(ProgramOptions.parseProgramArguments(new String[] { "-XastPostProcessor", "java.lang.Object",
						"-XformulaExtractionStrategy", PACKAGE + "NoSuch" }));

		String text = problems.toString();
		assertTrue(text.contains("Illegal option -XastPostProcessor " + PACKAGE + "NoSuch (class not found)"), text);
		assertTrue(text.contains("Illegal option -XastPostProcessor java.lang.Object (does not implement "
				+ "ICompilationUnitPostProcessor)"), text);
		assertTrue(text.contains("Illegal option -XformulaExtractionStrategy java.lang.Object (wrong interface)"), text);
		assertTrue(text.contains("Illegal option -XformulaExtractionStrategy " + PACKAGE + "NoSuch (class not found)"),
				text);
		// After a failed -XastPostProcessor, no post-processor is set, whichever way the class was
		// unfit.
		assertNull(configuration.getPostProcessor());
		assertNull(unfit.getPostProcessor());
	}
}
