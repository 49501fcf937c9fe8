/*
 * Tests JavaDocParser, which turns doc comments into a DocTable. The table holds rule annotations,
 * paragraph entries, and symbol entries looked up by parameter name or source line. Problems go
 * through a ProblemReporter into a shared ProblemList. Bad tags are reported and dropped while
 * parsing goes on. One test reads an annotated source file; the others parse short comment strings
 * directly.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EvaluateDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.doc.SectionDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class JavaDocParserTest {

	private final ProblemList problems = new ProblemList();
	/**
	 * The parser and the problem list are created per test, so every assertion on problems sees
	 * only that test's parse.
	 */
	private final JavaDocParser parser = new JavaDocParser(new ProblemReporter(problems));

	@Test
	void annotatedJavaFileGivesDocTable() throws Exception {
		File source = new File(getClass().getResource("/annotations/Interest.java").toURI());

		DocTable table = parser.parse(source);

		assertEquals(0, problems.size(), problems.toString());
		RuleDoc rule = table.annotationOfRule("yearlyInterest");
		assertNotNull(rule);
		assertEquals("Interest calculation", rule.getTitle().trim());

		List<ParagraphDoc> paragraphs = Arrays.asList(table.getParagraphs());
		// Exactly one section entry is expected; only fails otherwise.
		SectionDoc section = only(paragraphs, SectionDoc.class);
		assertEquals("Interest calculation", section.getTextContent().trim());
		// Compares the exact class, so subclasses such as SectionDoc or EvaluateDoc do not count
		// as the plain text paragraph.
		assertTrue(paragraphs.stream().anyMatch(p -> p.getClass() == ParagraphDoc.class
				&& p.getTextContent().trim().equals("The yearly interest follows from capital and rate.")));

		assertSymbol(table.annotationOfParam("capital"), "K", "EUR", "invested capital");
		assertSymbol(table.annotationOfParam("rate"), "p", "%", "yearly interest rate");
		// Symbols for local results are keyed by the source line in Interest.java, not by a name.
		assertSymbol(table.annotationOfLine(11), "Z", "EUR", "yearly interest");
		assertSymbol(table.annotationOfLine(12), "K_1", "EUR", "capital after one year");

		EvaluateDoc evaluate = only(paragraphs, EvaluateDoc.class);
		assertEquals("yearlyInterest", evaluate.getFunctionName());
		// Parameter values of the evaluate tag are read as doubles.
		assertEquals(1000.0, evaluate.getParameterValue("capital"));
		assertEquals(3.0, evaluate.getParameterValue("rate"));
		assertEquals(EvaluateDoc.EvalutationMode.One_Step, evaluate.getEvaluationMode());
		assertEquals(2, evaluate.getDecimals());
	}

	@Test
	void unknownTagInRuleBecomesTemplateKeyAndIsIgnoredOutside() throws Exception {
		// An unknown tag inside a @rule comment becomes a key of the rule's map. The same kind of
		// tag in a comment without @rule adds nothing and reports no problem.
		DocTable table = parser.parse("/**\n * @rule f\n * @author Jane Doe\n */\n/** @colour red */\n");

		assertEquals(0, problems.size(), problems.toString());
		assertEquals("Jane Doe", table.annotationOfRule("f").getKeyValueMap().get("author").trim());
		assertEquals(0, table.getParagraphs().length);
	}

	@Test
	void escapedTagCharacterStaysInTheTagText() throws Exception {
		// "#@" keeps the tag character inside the author text instead of starting a new tag, while
		// the following @version still starts its own entry.
		DocTable table = parser.parse("/**\n * @rule f\n * @author Jane #@ Doe\n * @version 2\n */\n");

		assertEquals(0, problems.size(), problems.toString());
		assertEquals("Jane #@ Doe", table.annotationOfRule("f").getKeyValueMap().get("author").trim());
		assertEquals("2", table.annotationOfRule("f").getKeyValueMap().get("version").trim());
	}

	@Test
	void malformedEvaluateIsReportedAndDropped() throws Exception {
		// A non-numeric parameter value and a missing function name are both reported, and neither
		// evaluate tag yields a paragraph.
		DocTable table = parser.parse("/** @evaluate(x=abc) {f} */\n/** @evaluate(x=1) */\n");

		assertEquals(0, table.getParagraphs().length);
		String report = problems.toString();
		assertTrue(report.contains("invalid parameter 'abc' in tag @evaluate"), report);
		assertTrue(report.contains("missing function name for tag @evaluate"), report);
	}

	@Test
	void emptyLineInABlockCommentAndBrokenPlotOrSimplifyDoNotEndTheParsing() throws Exception {
		// Inside one comment there is a diagram with a @plot lacking its function, a @simplify
		// with a bad value, and an empty line. The @param after them must still be parsed.
		DocTable table = parser.parse("/**\n * @begindiagram(title=T) D\n * @plot\n * @enddiagram\n"
				+ " * @simplify(x=abc) {x*1}\n\n * @param rate @symbol p @unit % @text rate\n */\n");

		String report = problems.toString();
		assertTrue(report.contains("missing function name for tag @plot"), report);
		// The simplify message quotes the tag name without the "@".
		assertTrue(report.contains("invalid parameter 'abc' in tag simplify"), report);
		// Symbol, unit and text of one parameter can all stand on a single line.
		assertSymbol(table.annotationOfParam("rate"), "p", "%", "rate");
	}

	private static void assertSymbol(SymbolDoc symbol, String name, String unit, String text) {
		assertNotNull(symbol);
		assertEquals(name, symbol.getSymbol().trim());
		assertEquals(unit, symbol.getUnit().trim());
		assertEquals(text, symbol.getText().trim());
	}

	private static <T> T only(List<ParagraphDoc> paragraphs, Class<T> type) {
		// Filters by isInstance, so a subclass of the given type also counts.
		List<T> found = paragraphs.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
		assertEquals(1, found.size(), found.toString());
		return found.get(0);
	}
}
