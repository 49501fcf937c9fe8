package at.weltatra.codeanalytics.rulebook.doc.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FortranDocParserTest {

	@TempDir
	Path dir;

	/** A 'C' in column one starts a comment in fixed format only; in free format it is a statement such as CALL. */
	@Test
	void freeFormatStatementInColumnOneIsNoComment() throws Exception {
		Path free = Files.writeString(dir.resolve("calc.f90"), "! @rule calc\n! @p Shows it.\nCALL show(x)\n");
		Path fixed = Files.writeString(dir.resolve("calc.f"), "C @rule calc\nC @p Shows it.\n      CALL show(x)\n");

		assertEquals("Shows it.", new FortranDocParser().parse(free.toFile()).getParagraphs()[0].getTextContent());
		assertEquals("Shows it.", new FortranDocParser().parse(fixed.toFile()).getParagraphs()[0].getTextContent());
	}
}
