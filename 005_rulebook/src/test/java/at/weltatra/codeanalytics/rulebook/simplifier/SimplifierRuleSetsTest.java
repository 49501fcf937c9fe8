/*
 * Each test writes a rulebook.config with one simplifier level next to a copy of Terms.java, runs
 * the program with no options and collects the formula lines from the generated Rulebook.odt. The
 * tests only check that the expected formulas are contained, so extra formulas or another order do
 * not make a test fail.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.rulebook.ProgramRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rule sets as the generator uses them: chosen by "Arithmetic.Simplifier.Level" in rulebook.config (1 default,
 * 2 canonical, 3 polynomial) and applied to the formulas of simplifier/Terms.java.
 */
class SimplifierRuleSetsTest {

	@TempDir
	Path dir;

	@Test
	void defaultRuleSetDropsNeutralTermsAndSquares() throws Exception {
		List<String> formulas = formulasAtLevel(1);

		// At level 1, "a * 1 + 0" loses its neutral factor and summand, and (a + b) * (a + b) is
		// shown as the square "a + b 2". The product 2 · 3 is left unevaluated.
		assertTrue(formulas.containsAll(Arrays.asList("x = a", "z = a + b 2", "w = 2 · 3 · a - 0", "y = a + a")),
				formulas.toString());
	}

	@Test
	void canonicalRuleSetAlsoComputesConstantsAndOrdersTerms() throws Exception {
		List<String> formulas = formulasAtLevel(2);

		assertTrue(formulas.containsAll(Arrays.asList("x = a", "z = a + b 2", "w = - 0 + 6 · a", "v = 10 + a",
				"terms = w + x + y + z")),
				formulas.toString());
	}

	@Test
	void polynomialRuleSetMultipliesOut() throws Exception {
		List<String> formulas = formulasAtLevel(3);

		assertTrue(formulas.containsAll(Arrays.asList("x = a", "z = b · a + b · a + b 2 + a 2", "w = a · 3 · 2 - b · 0")),
				formulas.toString());
	}

	private List<String> formulasAtLevel(int level) throws Exception {
		ProgramRunner.copy(dir, "simplifier/Terms.java");
		Files.writeString(dir.resolve("rulebook.config"), "Arithmetic.Simplifier.Level = " + level + "\n");
		String output = ProgramRunner.run(dir);
		assertTrue(Files.exists(dir.resolve("Rulebook.odt")), output);
		assertFalse(output.contains("Internal problem"), output); // v = 2 * 5 + a: a product of literals only
		// Each text line is trimmed and kept only if it contains " = ", which picks out the
		// formula lines of the document.
		return Arrays.stream(ProgramRunner.odfText(dir.resolve("Rulebook.odt")).split("\n")).map(String::trim)
				.filter(line -> line.contains(" = ")).collect(Collectors.toList());
	}
}
