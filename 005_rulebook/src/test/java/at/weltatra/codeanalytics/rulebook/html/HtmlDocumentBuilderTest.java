/*
 * Checks the HTML and MathML renderers on rulebook documents generated from Java resources.
 * document() runs the full generator and returns its RBDocument, each builder walks that document
 * through doSwitch, and the tests search the resulting text or DOM. Most HTML output is stripped
 * of all whitespace first, so expected strings contain no spaces, as in tableclass. Problems
 * raised while building pass through a RulebookBuilderProblemReporter into a shared ProblemList.
 */
package at.weltatra.codeanalytics.rulebook.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.lang.JavaParsing;

import java.io.File;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/** The MathML-producing builders on the rulebook of dectab/Fee.java: a decision table for "rate", then "fee". */
class HtmlDocumentBuilderTest {

	/**
	 * With JUnit's default per-method lifecycle, each test gets a new, empty list.
	 */
	private final ProblemList problems = new ProblemList();

	@Test
	void htmlDocumentHasTheDecisionTableAndFormulaAsMathML() throws Exception {
		HtmlDocumentBuilder builder = new HtmlDocumentBuilder(null, null, new Properties(),
				new RulebookBuilderProblemReporter(problems));

		builder.doSwitch(feeDocument());

		String html = builder.getHtmlDocumentAsString().replaceAll("\\s+", "");
		assertTrue(html.startsWith("<html><head><style>"), html);
		// The decision table comes first in the body, with MathML inside its header cells.
		assertTrue(html.contains("<body><tableclass=\"center\"><tr><th><p><math"), html);
		// The less-than in the condition amount < 1000 appears escaped as &lt; inside the MathML.
		assertTrue(html.contains("<mrow><mi>amount</mi><mo>&lt;</mo><mn>1000</mn></mrow>"), html);
		assertTrue(html.contains("<td><p>-</p></td>"), html);
		// The fee formula is laid out as a fraction, amount·rate over 100, with 100 written as an
		// <mn> number.
		assertTrue(html.contains("<mrow><mi>fee</mi><mo>=</mo><mfrac><mrow><mi>amount</mi><mo>·</mo><mi>rate</mi></mrow>"
				+ "<mn>100</mn></mfrac></mrow>"), html);
		assertTrue(html.endsWith("</html>"), html);
		assertEquals(0, problems.size(), problems.toString());
	}

	@Test
	void htmlDocumentNumbersTheSections() throws Exception {
		HtmlDocumentBuilder builder = new HtmlDocumentBuilder(null, null, new Properties(),
				new RulebookBuilderProblemReporter(problems));

		builder.doSwitch(document("/example/Interest.java"));

		String html = builder.getHtmlDocumentAsString();
		// Whitespace is not stripped here, so the exact heading text is checked: chapters get h1
		// with a single number, and sections get h2 with chapter.section.
		assertTrue(html.contains("<h1>1 Interest calculation</h1>"), html);
		assertTrue(html.contains("<h2>1.1 Yearly interest</h2>"), html);
	}

	@Test
	void sectionNumbersRestartInEachChapterAndAFormulaStaysInItsParagraph() throws Exception {
		HtmlDocumentBuilder builder = new HtmlDocumentBuilder(null, null, new Properties(),
				new RulebookBuilderProblemReporter(problems));
		HtmlDocumentBuilder2 builder2 = new HtmlDocumentBuilder2(new Properties(),
				new RulebookBuilderProblemReporter(problems));

		builder.doSwitch(document("/html/Chapters.java"));
		builder2.doSwitch(document("/html/Chapters.java"));

		String html = builder.getHtmlDocumentAsString();
		// The first section of the second chapter is numbered 2.1, so section counting starts
		// again in each chapter.
		assertTrue(html.contains("<h1>2 Fees</h1>") && html.contains("<h2>2.1 Minimum fee</h2>"), html);
		String html2 = builder2.getHtmlDocumentAsString().replaceAll("\\s+", "");
		// HtmlDocumentBuilder2 keeps the symbol r with subscript B inline within the paragraph
		// text inside pre and code.
		assertTrue(html2.contains("<pre><code>Therate<msub><mi>r</mi><mn>B</mn></msub>growswiththeamount"), html2);
	}

	@Test
	void htmlDocument2HasTheDecisionTableAndFormulaAsMathML() throws Exception {
		HtmlDocumentBuilder2 builder = new HtmlDocumentBuilder2(new Properties(),
				new RulebookBuilderProblemReporter(problems));

		builder.doSwitch(feeDocument());

		String html = builder.getHtmlDocumentAsString().replaceAll("\\s+", "");
		// This builder closes two nested p elements at the end of a header cell.
		assertTrue(html.contains("<mi>years</mi></math></p></p></th>"), html);
		assertTrue(html.contains("<mrow><mi>amount</mi><mo>&lt;</mo><mn>1000</mn></mrow>"), html);
		assertTrue(html.contains("<mrow><mi>fee</mi><mo>=</mo><mfrac><mrow><mi>amount</mi><mo>·</mo><mi>rate</mi></mrow>"
				+ "<mn>100</mn></mfrac></mrow>"), html);
	}

	@Test
	void mathMLDocumentCollectsTheFormulasButNoDecisionTable() throws Exception {
		MathMLDocumentBuilder builder = new MathMLDocumentBuilder(null, null, new Properties(),
				new RulebookBuilderProblemReporter(problems));

		builder.doSwitch(feeDocument());

		// Only the fee formula is collected; the decision table adds no entry.
		assertEquals(1, builder.getFormulaList().size());
		Document formula = builder.getFormulaList().iterator().next();
		// getTextContent concatenates the leaf texts fee, =, amount, ·, rate and 100, so the
		// fraction reads as rate100.
		assertEquals("fee=amount·rate100", formula.getDocumentElement().getTextContent().replaceAll("\\s+", ""));
	}

	@Test
	void odfMathMLBuilderWritesOneExpression() throws Exception {
		// Named in full because this builder shares its simple name with the HTML package's
		// MathMLDocumentBuilder.
		at.weltatra.codeanalytics.rulebook.odf.MathMLDocumentBuilder builder
				= new at.weltatra.codeanalytics.rulebook.odf.MathMLDocumentBuilder();
		RBFormula fee = null;
		// Searches all rules for the formula whose left side renders as fee; a later match would
		// replace an earlier one.
		for (RBRule rule : feeDocument().getFragments()) {
			for (RBElement e : rule.getContent()) {
				if (e instanceof RBFormula && "fee".equals(RuleBook.toString(((RBFormula) e).getLeftHandSide()))) {
					fee = (RBFormula) e;
				}
			}
		}

		// Only the right-hand side is converted, so the output has neither fee nor an equals sign.
		String mathML = builder.toString(builder.createElement(fee.getRightHandSide())).replaceAll("\\s+", "");

		// Unlike the HTML builders, this one writes the namespaced math root and renders 100 as
		// <mi> instead of <mn>.
		assertEquals("<mathxmlns=\"http://www.w3.org/1998/Math/MathML\"><mfrac><mrow><mi>amount</mi><mo>·</mo>"
				+ "<mi>rate</mi></mrow><mi>100</mi></mfrac></math>", mathML);
	}

	private RBDocument feeDocument() throws Exception {
		return document("/dectab/Fee.java");
	}

	/**
	 * Loads the resource from the classpath, runs a fresh generator with the Java plugin on it and
	 * keeps only the document.
	 */
	private RBDocument document(String path) throws Exception {
		File source = new File(getClass().getResource(path).toURI());
		return RuleBookGeneratorConfiguration.createNewConfiguration().withLanguagePlugin(new JavaParsing(false))
				.createRulebookGenerator().generateFromSourceFile(source).getDocument();
	}
}
