/*
 * Exercises the Rulebook facade on rulebooks generated from Tariff.java and from the README's
 * Interest.java. It uses the configuration from RulebookGeneratorFacadeTest and chains filter,
 * first, last, simplify, substitute, evaluate, plot, clone and saveAs. Results are checked through
 * element texts, formula texts, rule names and the problem list, or through the text of a saved
 * document. Each chain and each comparison starts from a fresh rulebook from tariff() or
 * interest(), so no check depends on an earlier chain. Errors in arguments show up in two ways:
 * some are exceptions, and others are entries in the rulebook's problems.
 */
package at.weltatra.codeanalytics.rulebook.facade;

import static at.weltatra.codeanalytics.rulebook.facade.RulebookGeneratorFacadeTest.configuration;
import static at.weltatra.codeanalytics.rulebook.facade.RulebookGeneratorFacadeTest.formulas;
import static at.weltatra.codeanalytics.rulebook.facade.RulebookGeneratorFacadeTest.resource;
import static at.weltatra.codeanalytics.rulebook.facade.RulebookGeneratorFacadeTest.rules;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.IRuleBookGeneratorConfigurationBuilder;
import at.weltatra.codeanalytics.rulebook.ProgramRunner;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulebookFacadeTest {

	/**
	 * Generates a new rulebook from the Tariff.java resource on each call.
	 */
	private static Rulebook tariff() throws Exception {
		return configuration().createRulebookGenerator().generateFromSourceFile(resource("Tariff.java"));
	}

	/** The README's example: its class has a rule of its own that holds no formula. */
	private static Rulebook interest() throws Exception {
		// toURI turns the classpath URL into a file path, which works only while the resource lies
		// on the file system.
		File example = new File(RulebookFacadeTest.class.getResource("/example/Interest.java").toURI());
		return configuration().createRulebookGenerator().generateFromSourceFile(example);
	}

	/**
	 * Each element becomes one entry, rendered by RuleBook.toString.
	 */
	private static List<String> texts(Rulebook rulebook) {
		List<String> texts = new ArrayList<>();
		for (RBElement e : rulebook.getElements()) {
			texts.add(RuleBook.toString(e));
		}
		return texts;
	}

	private static RBDiagram diagram(Rulebook rulebook) {
		// get throws when there is no diagram, so tests that use this helper create one with
		// createDiagram first.
		return (RBDiagram) rulebook.getElements().stream().filter(e -> e instanceof RBDiagram).findFirst().get();
	}

	@Test
	void filterKeepsTheMatchingElements() throws Exception {
		Rulebook rulebook = tariff().filter(e -> e instanceof RBFormula);

		// Leaving out the other elements changes no formula: the formula texts equal those of an
		// unfiltered rulebook.
		assertTrue(rulebook.getElements().stream().allMatch(e -> e instanceof RBFormula));
		assertEquals(formulas(tariff()), formulas(rulebook));
	}

	@Test
	void firstAndLastKeepOneElement() throws Exception {
		// first with a predicate keeps the first formula, P_0 = S*r/100. last without one keeps
		// the final element, which the rule names show belongs to the rule discount.
		assertEquals(List.of("P_0 = S*r/100"), texts(tariff().first(e -> e instanceof RBFormula)));
		assertEquals(List.of("discount = d"), texts(tariff().last()));
		assertEquals(List.of("discount"), rules(tariff().last()));
	}

	@Test
	void firstAndLastSkipTheRulesWithoutMatches() throws Exception {
		// The Interest rule holds no formula, so first moves on to the first formula of a later
		// rule. Among tables of symbols, the last one still lies in Interest.
		assertEquals(List.of("Z = K*p/100"), texts(interest().first(e -> e instanceof RBFormula)));
		assertEquals(List.of("Interest"), rules(interest().filter(e -> e instanceof RBTableOfSymbols).last()));
	}

	@Test
	void simplifyRewritesTheFormulas() throws Exception {
		List<String> formulas = formulas(tariff().simplify());

		// After simplify, the share is written as 0.05*premium, and the constant sum 8+20 no
		// longer appears as a formula.
		assertTrue(formulas.contains("d = 0.05*premium"), formulas.toString());
		assertFalse(formulas.contains("premium = 8+20"), formulas.toString());
	}

	@Test
	void substituteReplacesTheChosenVariables() throws Exception {
		// The formula with left side base is put in where it is used, giving premium =
		// S*r/100+fee. The chosen formula stays in the list.
		Rulebook rulebook = tariff().substitute(f -> f.getLeftHandSide().getSymbolName().getIdentifier().equals("base"));

		List<String> formulas = formulas(rulebook);
		assertTrue(formulas.contains("premium = S*r/100+fee"), formulas.toString());
		assertTrue(formulas.contains("P_0 = S*r/100"), "the substituted formula stays: " + formulas);
	}

	@Test
	void evaluateAppendsTheStepsAndObeysConditions() throws Exception {
		// The arguments are name=value pairs, "1-step" sets the evaluation mode, and discount is
		// the function. The steps are appended at the end, so only the tail is compared.
		List<String> high = formulas(tariff().evaluate(new String[] { "premium=100", "years=5" }, "1-step", "discount"));
		List<String> low = formulas(tariff().evaluate(new String[] { "premium=100", "years=2" }, "1-step", "discount"));

		// The step "d = 10 : n>3" is only there for years=5, since with years=2 its condition
		// fails and discount stays at 5.
		assertEquals(List.of("d = 5", "d = 10 : n>3", "discount = 10"), high.subList(high.size() - 3, high.size()));
		assertEquals(List.of("d = 5", "discount = 5"), low.subList(low.size() - 2, low.size()));
	}

	@Test
	void evaluateVarGivesTheVariable() throws Exception {
		List<String> formulas = formulas(tariff().evaluateVar(new String[] { "premium=300" }, "1-step", "discount", "d"));

		// With premium=300 the last step is d = 15, which is 0.05*300, the share simplify shows.
		assertEquals("d = 15", formulas.get(formulas.size() - 1));
	}

	@Test
	void evaluationErrors() throws Exception {
		Rulebook rulebook = tariff().evaluate(new String[] { "sum=100" }, "1-step", "premium");
		// A missing parameter value does not throw; it becomes an entry in the problem list.
		assertTrue(rulebook.getProblems().toString().contains("missing parameter values for 'rate'"), rulebook.getProblems().toString());

		// An argument without "=" throws IllegalArgumentException, and an unknown function name
		// throws NoSuchElementException.
		assertThrows(IllegalArgumentException.class, () -> tariff().evaluate(new String[] { "sum" }, "1-step", "premium"));
		assertThrows(NoSuchElementException.class, () -> tariff().evaluate(new String[0], "1-step", "unknown"));
	}

	@Test
	void plotFillsTheDiagram() throws Exception {
		// "sum=0:100" gives the range of the x axis, and rate=2 stays fixed. The y values run from
		// 0 at sum 0 to 12 at sum 100, compared with a tolerance.
		Rulebook rulebook = tariff().createDiagram("Premium").plot(new String[] { "sum=0:100", "rate=2" }, new String[] { "color=red" }, "premium");

		RBDiagram diagram = diagram(rulebook);
		RBPlot plot = diagram.getPlots().get(0);
		assertEquals("red", plot.getLineColor());
		assertEquals(100.0, diagram.getXValues()[diagram.getXValues().length - 1]);
		assertEquals(0.0, plot.getYValues()[0]);
		assertEquals(12.0, plot.getYValues()[plot.getYValues().length - 1], 1e-9);
		assertEquals(0, rulebook.getProblems().size(), rulebook.getProblems().toString());
	}

	@Test
	void secondPlotAddsOneCurve() throws Exception {
		Rulebook rulebook = tariff().createDiagram("Tariff").plot(new String[] { "sum=0:100", "rate=2" }, new String[0], "premium")
				.plot(new String[] { "premium=0:100", "years=2" }, new String[0], "discount");

		// Each plot call adds a curve to the same diagram, in call order.
		assertEquals(List.of("premium", "discount"), diagram(rulebook).getPlots().stream().map(RBPlot::getFunctionName).collect(Collectors.toList()));
	}

	@Test
	void plotVarFollowsTheVariableBeforeTheDiagram() throws Exception {
		Rulebook rulebook = tariff().createDiagram("Rebate").plotVar(new String[] { "premium=0:100", "years=2" }, new String[0], "discount");

		RBDiagram diagram = diagram(rulebook);
		double[] y = diagram.getPlots().get(0).getYValues();
		// At premium 100 with years=2 the last value is 5, the same as evaluate's d = 5 for these
		// inputs.
		assertEquals(5.0, y[y.length - 1], 1e-9);
		assertEquals(0, rulebook.getProblems().size(), rulebook.getProblems().toString());
	}

	@Test
	void plotErrors() throws Exception {
		// Plotting before createDiagram throws. An unknown function does not throw and is reported
		// as a problem.
		assertThrows(NoSuchElementException.class, () -> tariff().plot(new String[] { "sum=0:1" }, new String[0], "premium"));

		Rulebook rulebook = tariff().createDiagram("None").plot(new String[] { "x=0:1" }, new String[0], "unknown");
		assertTrue(rulebook.getProblems().toString().contains("unknown function 'unknown'"), rulebook.getProblems().toString());
	}

	@Test
	void spacedArgumentsAndBareSymbolRightHandSidesAreTakenAsWell() throws Exception {
		// Spaces around "=" give the same steps as the compact form.
		assertEquals(formulas(tariff().evaluate(new String[] { "premium=100", "years=5" }, "1-step", "discount")),
				formulas(tariff().evaluate(new String[] { "premium = 100", "years = 5" }, "1-step", "discount")));

		Rulebook plotted = tariff().createDiagram("Premium").plot(new String[] { "sum = 0:100", "rate = 2" }, new String[] { "color = red" }, "premium");
		assertEquals("red", diagram(plotted).getPlots().get(0).getLineColor());
		double[] y = diagram(plotted).getPlots().get(0).getYValues();
		assertEquals(12.0, y[y.length - 1], 1e-9);
		assertEquals(0, plotted.getProblems().size(), plotted.getProblems().toString());

		List<String> substituted = formulas(tariff().substitute(f -> f.getLeftHandSide().getSymbolName().getIdentifier().equals("d")));
		// Substituting d also replaces a right side that is only the symbol d, so "discount = d"
		// disappears.
		assertFalse(substituted.contains("discount = d"), substituted.toString());
	}

	@Test
	void cloneIsIndependent() throws Exception {
		Rulebook rulebook = tariff();

		// last acts on the clone: the copy keeps one element, while the original still has both
		// rules.
		Rulebook copy = rulebook.clone().last();

		assertEquals(List.of("discount = d"), texts(copy));
		assertEquals(List.of("premium", "discount"), rules(rulebook));
	}

	@Test
	void saveAsWritesTheOdfDocument(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("Tariff.odt");

		tariff().saveAs("odf", file.toString());

		String text = ProgramRunner.odfText(file);
		assertTrue(text.contains("The premium grows with the sum insured."), text);
		// The name P_0 appears as "P 0" in the extracted text.
		assertTrue(text.contains("premium = P 0 + fee"), text);
	}

	@Test
	void saveAsWritesTheSymbolTableAndSourcesOfTheCommandLine(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("Interest.odt");

		interest().saveAs("odf", file.toString());

		String text = ProgramRunner.odfText(file);
		assertTrue(text.contains("Unit"), text);
		// The symbol table refers to the formulas that use a symbol by their numbers, and sources
		// give file and line.
		assertTrue(text.contains("capital at the start of the year (see 1.1 , 1.2 )"), text);
		assertTrue(text.contains("Source: Interest.java:26."), text);
	}

	@Test
	void saveAsFindsTheEntryPointFunction(@TempDir Path dir) throws Exception {
		IRuleBookGeneratorConfigurationBuilder builder = configuration();
		// The entry point is set on the configuration; saveAs must not pass it on as an option the
		// document writer rejects.
		builder.asConfiguration().setEntryPoint("discount");
		Rulebook rulebook = builder.createRulebookGenerator().generateFromSourceFile(resource("Tariff.java"));

		rulebook.saveAs("odf", dir.resolve("Tariff.odt").toString());

		assertFalse(rulebook.getProblems().toString().contains("Illegal option -entryPoint"), rulebook.getProblems().toString());
		assertTrue(ProgramRunner.odfText(dir.resolve("Tariff.odt")).contains("discount = d"));
	}

	@Test
	void saveAsTypeWritesIntoTheWorkingDirectory(@TempDir Path dir) throws Exception {
		Rulebook rulebook = tariff();
		String userDir = System.getProperty("user.dir");
		try {
			// Without a path, saveAs writes into the directory named by user.dir, so the test
			// points it at dir and restores it in finally.
			System.setProperty("user.dir", dir.toString());
			rulebook.saveAs("odf");
			// Unsupported types give null. jupyter leaves no .ipynb file behind, and the problem
			// list records "Outputtype not supported".
			assertNull(rulebook.saveAs("jupyter"));
			assertNull(rulebook.saveAs("html"));
		} finally {
			System.setProperty("user.dir", userDir);
		}

		assertTrue(Files.size(dir.resolve("Rulebook.odt")) > 0);
		assertFalse(Files.exists(dir.resolve("Rulebook.ipynb")));
		assertTrue(rulebook.getProblems().toString().contains("Outputtype not supported"), rulebook.getProblems().toString());
	}

	@Test
	void exporterUsesTheRegisteredExporters(@TempDir Path dir) throws Exception {
		RuleBookGeneratorConfiguration configuration = configuration().asConfiguration();
		List<Object> seen = new ArrayList<>();
		RulebookExporter exporter = new RulebookExporter(configuration);
		// The exporter is registered under "odt", and export picks it by that key.
		exporter.registerExporter("odt", new IRulebookExporter() {
			@Override
			public void export(Rulebook rulebook, String filepath) {
				rulebook.saveAs("odf", filepath);
			}

			@Override
			public void configure(RuleBookGeneratorConfiguration c) {
				seen.add(c);
			}

			@Override
			public void setProblems(ProblemList problems) {
				seen.add(problems);
			}
		});
		Path file = dir.resolve("Export.odt");

		exporter.export(tariff(), "odt", file.toString());

		assertTrue(ProgramRunner.odfText(file).contains("discount = d"));
		// The first recorded call is configure with the exporter's own configuration, so it comes
		// before any setProblems.
		assertSame(configuration, seen.get(0));
		// A type with no registered exporter throws UnsupportedOperationException.
		assertThrows(UnsupportedOperationException.class, () -> exporter.export(tariff(), "pdf", file.toString()));
	}
}
