/*
 * Tests how if-chains and conditional assignments in Java sources become decision tables. The
 * sources are parsed with JavaParsing into an RBDocument. The first test runs
 * DecisionTableCanonicalBuilder and then DecisionTableBuilder over the rate formula and checks one
 * row per branch. Other tests render the same table through the whole program (ODF) and through
 * the Markdown writer. The last two compare the text form of formulas from a source with nested
 * and repeated conditionals.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.rulebook.ProgramRunner;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;
import at.weltatra.codeanalytics.rulebook.api.IRBDocumentationBuilder;
import at.weltatra.codeanalytics.rulebook.api.RBServiceFactory;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.lang.JavaParsing;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.VisualizationConfigurationProvider;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The if-chain of dectab/Fee.java ("rate" from amount and years) as a decision table. */
class DecisionTableTest {

	@TempDir
	Path dir;

	@Test
	void ifChainGivesOneRowPerBranch() throws Exception {
		// The expression is normalised by the canonical builder first; DecisionTableBuilder then
		// works on that result, not on the raw parsed expression.
		RBDecisionTableExpression expression = new DecisionTableCanonicalBuilder().build(
				(RBDecisionTableExpression) rateFormula(feeDocument()).getRightHandSide());

		DecisionTable table = new DecisionTableBuilder().build(expression);

		List<String> rows = new ArrayList<>();
		for (TableCell cell : table.getEntries()) {
			// A row prints one entry per dimension in dimension order, then "=>" and the result. A
			// dimension without a condition in that row prints as "null".
			rows.add(table.getDimensions().stream().map(d -> RuleBook.toString(cell.getLiteralOrCondition(d)))
					.collect(Collectors.joining(" | ")) + " => " + RuleBook.toString(cell.getExpression()));
		}
		assertEquals(Arrays.asList("amount", "years"), table.getDimensions().stream()
				.map(d -> d.getSymbol().getSymbolName().getSymbolString()).collect(Collectors.toList()));
		// Each branch conditions only one dimension: amount<1000 gives 2, years>5 gives 1, and the
		// final else row, with no condition at all, gives 1.5.
		assertEquals(Arrays.asList("amount<1000 | null => 2", "null | years>5 => 1", "null | null => 1.5"), rows);
	}

	@Test
	void rulebookShowsTheDecisionTable() throws Exception {
		// Runs the program end to end on a copy of the source in the temporary folder; its console
		// output is added to the failure message.
		ProgramRunner.copy(dir, "dectab/Fee.java");

		String output = ProgramRunner.run(dir);

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		List<String> lines = Arrays.stream(text.split("\n")).map(String::trim).collect(Collectors.toList());
		// In the ODF text an empty cell is shown as "-", 1.5 appears with a decimal comma as
		// "1,5", and the fraction in the fee formula loses its bar, giving "rate 100".
		assertTrue(lines.containsAll(Arrays.asList("years", "amount", "rate", "-", "amount < 1000", "years > 5", "2",
				"1", "1,5", "fee = amount · rate 100")), output + text);
	}

	@Test
	void markdownShowsTheDecisionTable() throws Exception {
		RBDocument document = feeDocument();
		document.setName("Fee");
		IRBDocumentationBuilder builder = new RBServiceFactory().createDocumentationBuilder();
		// The builder is loaded with the first rule of the parsed document, which holds the
		// formulas.
		builder.load(document, document.getFragments().get(0));
		builder.setVisualizationConfigurationProvider(new VisualizationConfigurationProvider());

		new RBServiceFactory().createDocumentationWriter(null).createMarkDown(builder, dir.toString(), "Fee.md");

		String markdown = Files.readString(dir.resolve("Fee.md"));
		// The Markdown table puts years before amount, writes conditions between dollar signs,
		// shows empty cells as " - " and keeps the decimal point in 1.5.
		assertTrue(markdown.contains("|years|amount|rate|\n| :- | :- | :- |\n"
				+ "| - |$amount < 1000$|2|\n|$years > 5$| - |1|\n| - | - |1.5|\n"), markdown);
	}

	@Test
	void aConditionalInAConditionalKeepsItsInnerTable() throws Exception {
		List<String> formulas = formulas(document("Cases.java"));

		// The inner case chain for a<1 stays nested inside the a<3 branch instead of being merged
		// into the outer table.
		assertTrue(formulas.contains("y = case (a<3=a<3): case (a<1=a<1): 0case (=): 1case (=): 2"), formulas.toString());
	}

	@Test
	void conditionalDefinitionsOfAVariableMakeOneTable() throws Exception {
		List<String> formulas = formulas(document("Cases.java"));

		// Separate conditional assignments of x become one chain of three cases in source order.
		assertTrue(formulas.contains("x = case (a<1=a<1): 1case (a>5=a>5): 2case (a>10=a>10): 3"), formulas.toString());
		// The first case of z shows a condition of false, and the table is still kept as one
		// chain.
		assertTrue(formulas.contains("z = case (false=false): 1case (a>5=a>5): 2case (a<0=a<0): 7"), formulas.toString());
	}

	private RBDocument feeDocument() throws Exception {
		return document("Fee.java");
	}

	/**
	 * Each call parses the source again, so every test gets its own document.
	 */
	private RBDocument document(String name) throws Exception {
		File source = new File(getClass().getResource("/dectab/" + name).toURI());
		return RuleBookGeneratorConfiguration.createNewConfiguration().withLanguagePlugin(new JavaParsing(false))
				.createRulebookGenerator().generateFromSourceFile(source).getDocument();
	}

	private static List<String> formulas(RBDocument document) {
		// Flattens all rules into one stream of elements and keeps only formulas, as text.
		return document.getFragments().stream().flatMap(rule -> rule.getContent().stream())
				.filter(e -> e instanceof RBFormula).map(RuleBook::toString).collect(Collectors.toList());
	}

	private static RBFormula rateFormula(RBDocument document) {
		for (RBRule rule : document.getFragments()) {
			for (RBElement e : rule.getContent()) {
				if (e instanceof RBFormula && ((RBFormula) e).getRightHandSide() instanceof RBDecisionTableExpression) {
					return (RBFormula) e;
				}
			}
		}
		// Fails the test with the whole document as text when no formula has a decision table on
		// its right-hand side.
		throw new AssertionError("no decision table in " + RuleBook.toString(document));
	}
}
