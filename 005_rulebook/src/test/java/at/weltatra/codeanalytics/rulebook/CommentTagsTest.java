/*
 * Copies sample sources into a temporary directory, runs the rulebook program on them with
 * ProgramRunner, and checks the written Rulebook.odt. The checks use its extracted text, or a raw
 * zip entry where layout attributes matter, and also the console output. One test calls
 * JavaDocParser directly to see parsed formula and table tags and the problems reported for broken
 * tags. The decision-table check with external solvers is skipped unless both programs are found.
 */
package at.weltatra.codeanalytics.rulebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.FormulaDoc;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.TableDoc;
import at.weltatra.codeanalytics.rulebook.doc.parser.JavaDocParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Diagrams, figures, included documents, symbol tables, evaluations, the profile-dependent skip tags and the Yices
 * check of decision tables, from the comments to the document {@link Program} writes.
 */
class CommentTagsTest {

	/**
	 * JUnit gives each test its own directory, so copied sources and output documents from one
	 * test never reach another.
	 */
	@TempDir
	Path dir;

	@Test
	void diagramFigureIncludeSymbolTableAndEvaluationReachTheDocument() throws Exception {
		// The resources are copied into dir without their folder; later steps resolve
		// dir.resolve("Tags.java") on that basis.
		ProgramRunner.copy(dir, "tags/Tags.java", "tags/logo.png", "tags/appendix.odt");

		// run returns the console output; searching for "rror" catches both "Error" and "error".
		String out = ProgramRunner.run(dir);

		Path document = dir.resolve("Rulebook.odt");
		String text = ProgramRunner.odfText(document);
		// Only the part from the chart's content entry onward is searched, so the curve names must
		// come from the chart. If that entry is missing, indexOf gives -1 and substring throws.
		String chart = text.substring(text.indexOf("Rulebook_Chart 0/content.xml:")); // @begindiagram, @plot
		assertTrue(chart.contains("Squares") && chart.contains("area curve"), text);
		assertTrue(text.contains("Included appendix text"), text); // @include {appendix.odt}
		assertTrue(text.contains("\nSymbol \n") && text.contains("\nside \n"), text); // @tableofsymbols
		assertTrue(text.contains(" s = 3 · 3 ") && text.contains(" s = 9 "), text); // @evaluatevar
		// The raw content.xml is read because the image frame's width and link appear only as XML
		// attributes, not in the extracted text.
		String content = entry(document, "content.xml");
		// (?s) lets "." match line breaks, so the frame with width 2cm and its image under media/
		// may span several lines.
		assertTrue(content.matches("(?s).*<draw:frame [^>]*svg:width=\"2cm\"[^>]*>\\s*<draw:image [^>]*xlink:href=\"media/[^\"]+\\.png\".*"),
				content); // @includegraphics
		assertFalse(out.contains("rror"), out);
	}

	@Test
	void linesOfABlockCommentJoinWithASpaceAndLoseTheirStar() throws Exception {
		ProgramRunner.copy(dir, "tags/Calc.java");

		ProgramRunner.run(dir);

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// The sentence's lines arrive joined by single spaces, with no leading stars left.
		assertTrue(text.contains("\nThe calculator adds two numbers and halves the result. \n"), text);
	}

	@Test
	void simplifyAndTableTagsAreParsedAndBrokenTagsReported() throws Exception {
		ProgramRunner.copy(dir, "tags/Tags.java", "tags/Layout.java");
		// The same problem list serves both parse calls, so the zero check must run before
		// Layout.java is parsed.
		ProblemList problems = new ProblemList();
		JavaDocParser parser = new JavaDocParser(new ProblemReporter(problems));

		FormulaDoc simplify = Arrays.stream(parser.parse(dir.resolve("Tags.java").toFile()).getParagraphs())
				.filter(p -> p.getClass() == FormulaDoc.class).map(FormulaDoc.class::cast).findFirst().orElseThrow();
		assertEquals("x*1+0", simplify.getFunctionName());
		assertEquals(2.0, simplify.getParameters("x"));
		assertEquals(0, problems.size(), problems.toString());

		DocTable layout = parser.parse(dir.resolve("Layout.java").toFile());
		TableDoc table = layout.getTables().get(0);
		assertEquals(3, table.getColumnCount());
		assertEquals("value", table.getName(1));
		// Column 0 is fixed, and column 1 is both split and hidden.
		assertTrue(table.isFixed(0) && table.isSplit(1) && table.isHidden(1));
		String reported = problems.toString();
		assertTrue(reported.contains("invalid attribute 'bogus' after tag @column note"), reported);
		assertTrue(reported.contains("missing begindiagram for plot"), reported);
		assertTrue(reported.contains("invalid width 'wide' part of @includegraphics tag"), reported);
		assertTrue(reported.contains("missing endequation for beginequation"), reported);
	}

	@Test
	void evaluationOfADecisionTableAndARoundedLargeResult() throws Exception {
		ProgramRunner.copy(dir, "tags/Fee.java");

		String out = ProgramRunner.run(dir);

		assertFalse(out.contains("rror") || out.contains("Internal problem"), out);
		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// The document writes numbers with a decimal comma, so 62.5 appears as "62,5".
		assertTrue(text.contains(" fee = 62,5 "), text); // the decision table's row for years > 5
		// The large result is rounded to two decimals and has no thousands separator, so "3,878"
		// must not appear.
		assertTrue(text.contains(" interest = 3878,51 ") && !text.contains("3,878"), text);
	}

	@Test
	void skipAndOverrideFilterTagsFollowTheProfile() throws Exception {
		ProgramRunner.copy(dir, "tags/Shop.java", "config/profiles.xml", "config/square.functions");

		// The options after dir pick the profile file and the profile "public", which the skip
		// tags are checked against.
		ProgramRunner.run(dir, "-configFile", "profiles.xml", "-profile", "public");

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		assertFalse(text.contains("Internal pricing note."), text); // @skip-documentation[tag] public
		assertTrue(text.contains("Price rule for everyone."), text); // @skip-documentation[tag] full
		assertFalse(text.contains("Hidden block paragraph.") || text.contains(" q = "), text); // @begin-skip-documentation
		assertFalse(text.contains("Secret rule text.") || text.contains(" s = "), text); // @skip-documentation public
		assertTrue(text.contains("Private helper shown anyway."), text); // @override-filter beats the method filter
		assertFalse(text.contains("Private other hidden by filter."), text);
	}

	@Test
	void aSymbolSuppressedInConditionsLeavesEveryPathCondition() throws Exception {
		ProgramRunner.copy(dir, "tags/Charge.java");

		String out = ProgramRunner.run(dir);

		assertFalse(out.contains("rror"), out); // nested if whose condition is suppressed as a whole
		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		assertTrue(text.contains(" a > 10 ") && text.contains(" a > 20 ") && text.contains(" a > 30 "), text);
		assertFalse(text.contains("k > 0") || text.contains("k = 1"), text); // under a negation and as a switch case
	}

	@Test
	void yicesChecksTheDecisionTable() throws Exception {
		// The path is relative to the working directory of the test run and is made absolute so it
		// can be passed as an option.
		Path yices = Path.of("../stubs/yices/yices").toAbsolutePath().normalize();
		// assumeTrue skips the test instead of failing it when either program is missing.
		assumeTrue(Files.isExecutable(yices) && onPath("z3"), "needs the Yices stand-in and z3");
		ProgramRunner.copy(dir, "tags/Tariff.java");

		String out = ProgramRunner.run(dir, "-Xyices", yices.toString());

		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// no rule covers 18 <= age < 60
		assertTrue(text.contains("The decision table is not complete:\n(= i 0)(= a 18)"), text);
		// a - 10 >= 50 (an operation inside a condition) and a >= 60 overlap
		assertTrue(text.contains("The decision table is not consistent: e.g. \ni = 0\na = 60"), text);
		// the one-dimensional table of rate, which follows, carries none of these remarks
		assertEquals(1, text.split("The decision table is not complete").length - 1, text);
		// The solver input file written for the table is reported as deleted and must no longer
		// exist in dir.
		assertTrue(out.contains("[file Yices_0.ys deleted]"), out);
		assertFalse(Files.exists(dir.resolve("Yices_0.ys")));
	}

	/**
	 * Tests each PATH directory for an executable with that name; an unset PATH would make getenv
	 * return null and the split throw.
	 */
	private static boolean onPath(String program) {
		return Arrays.stream(System.getenv("PATH").split(File.pathSeparator))
				.anyMatch(d -> Files.isExecutable(Path.of(d, program)));
	}

	private static String entry(Path document, String name) throws IOException {
		// try-with-resources closes the zip after the entry has been read.
		try (ZipFile zip = new ZipFile(document.toFile())) {
			return new String(zip.getInputStream(zip.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
