/*
 * Feeds Java and COBOL sources, or single blocks, into CommentAnalyser and compares the resulting
 * comments, which describe renders as line, line count, kind, division and text. Blocks longer
 * than the number given to the constructor come out as IGNORE, as the three-line block with limit
 * 2 shows. A comment parser must be set before processSourceFile. Without one the call throws
 * IllegalStateException, and with one a missing file gives UncheckedIOException.
 */
package at.weltatra.codeanalytics.rulebook.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import at.weltatra.codeanalytics.rulebook.doc.parser.CobolCommentParser;
import at.weltatra.codeanalytics.rulebook.lang.JavaParsing;

import java.io.File;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CommentAnalyserTest {

	@Test
	void javaSourceGivesClassifiedComments() throws Exception {
		CommentAnalyser analyser = new CommentAnalyser(50);
		analyser.setCommentParser(new JavaParsing(false).createCommentParser(analyser));

		analyser.processSourceFile(resource("/comments/Interest.java"));

		CommentResult result = analyser.getResult();
		assertEquals(Arrays.asList(
				"1 2 TEXT Procedure: Interest calculation for one year",
				"4 3 IGNORE Procedure: MOVE CAPITAL TO TOTAL",
				"7 1 IGNORE Procedure: the rate in percent",
				"8 3 TEXT Procedure: Computes the yearly interest."),
				describe(result.getComments()));
		assertEquals(-1, result.find(0));
		assertEquals(1, result.find(6));
		assertEquals(3, result.find(99));
	}

	@Test
	void cobolCommentsKeepTheirDivision() throws Exception {
		CommentAnalyser analyser = new CommentAnalyser(50);
		analyser.setCommentParser(new CobolCommentParser(analyser));

		analyser.processSourceFile(resource("/comments/INTEREST.cbl"));

		assertEquals(Arrays.asList(
				"3 1 TEXT Identification: Program header",
				"5 1 TEXT Data: Working storage",
				"7 1 TEXT Procedure: Compute the interest"),
				describe(analyser.getResult().getComments()));
	}

	@Test
	void overlongAndEmptyBlocksAreIgnored() {
		CommentAnalyser analyser = new CommentAnalyser(2);

		// The three-line block exceeds the limit of 2, so it is ignored, and its lines are joined
		// by spaces in the text.
		analyser.handleCommentBlock(1, "one\ntwo\nthree");
		analyser.handleCommentBlock(5, "   ");
		analyser.handleCommentBlock(7, "a heading");

		assertEquals(Arrays.asList("1 3 IGNORE Procedure: one two three", "5 1 IGNORE Procedure: ",
				"7 1 TEXT Procedure: a heading"), describe(analyser.getResult().getComments()));
	}

	@Test
	void missingFileOrParserFails() {
		CommentAnalyser analyser = new CommentAnalyser(50);
		assertThrows(IllegalStateException.class, () -> analyser.processSourceFile(new File("Missing.java")));

		analyser.setCommentParser(new CobolCommentParser(analyser));
		assertThrows(UncheckedIOException.class, () -> analyser.processSourceFile(new File("Missing.cbl")));
	}

	private File resource(String name) throws Exception {
		return new File(getClass().getResource(name).toURI());
	}

	private static List<String> describe(List<Comment> comments) {
		return comments.stream().map(c -> c.getLineNumber() + " " + c.getNumberOfLines() + " " + c.getKind() + " "
				+ c.getDivision() + ": " + c.getText()).collect(Collectors.toList());
	}
}
