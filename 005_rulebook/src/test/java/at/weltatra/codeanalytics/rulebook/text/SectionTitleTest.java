/*
 * Builds section titles for Ledger.java by combining its parsed syntax tree with its analysed
 * comments. It writes them to a CSV file named after the source, reads them back and checks that
 * nothing changes on the way. The extractor needs both setAst and setComments before extract is
 * called. A second test takes variable descriptions, including quotes and tabs, through the same
 * kind of file.
 */
package at.weltatra.codeanalytics.rulebook.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.rulebook.lang.JavaParsing;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SectionTitleTest {

	@TempDir
	Path dir;

	@Test
	void sectionTitlesComeFromNearbyCommentsAndSurviveTheirFile() throws Exception {
		File source = new File(getClass().getResource("/sections/Ledger.java").toURI());
		JavaParsing java = new JavaParsing(false);
		CommentAnalyser comments = new CommentAnalyser(50);
		comments.setCommentParser(java.createCommentParser(comments));
		comments.processSourceFile(source);
		SectionTitleExtractor extractor = new SectionTitleExtractor();
		extractor.setAst(java.parseSourceCode(source));
		extractor.setComments(comments.getResult());

		List<SectionTitle> titles = extractor.extract();
		new SectionTitleWriter(titles).write(dir.toString(), source);
		SectionTitleReader reader = new SectionTitleReader();
		boolean read = reader.read(dir.resolve("Ledger.java.csv").toFile());

		List<String> expected = Arrays.asList("Interest|Yearly interest|1", "Bonus|Bonus|0",
				"Closing|Closing the books|14");
		assertEquals(expected, describe(titles));
		assertTrue(read);
		assertEquals(expected, describe(reader.getResult()));
		byte[] bytes = Files.readAllBytes(dir.resolve("Ledger.java.csv"));
		// The file is written as UTF-16LE and starts with a byte order mark. Its header cells are
		// quoted and separated by tabs.
		assertEquals("\ufeff\"Name\"\t\"Title\"\t\"CommentLine\"",
				new String(bytes, StandardCharsets.UTF_16LE).split("\n")[0]);
	}

	@Test
	void variableDescriptionsSurviveTheirFile() {
		Map<String, String> descriptions = new LinkedHashMap<>();
		descriptions.put("RATE", "yearly rate in percent");
		descriptions.put("SHARE", "bonus \"share\"\tof the profit");

		new VariableDescriptionWriter(descriptions).write(dir.toString(), new File("INTEREST"));
		VariableDescriptionReader reader = new VariableDescriptionReader();

		assertTrue(reader.read(dir.resolve("INTEREST.csv").toFile()));
		assertEquals(descriptions.keySet(), reader.getVariableNames());
		assertEquals("bonus \"share\"\tof the profit", reader.getDescription("SHARE"));
	}

	private static List<String> describe(List<SectionTitle> titles) {
		return titles.stream().map(t -> t.getSectionName() + "|" + t.getTitle() + "|" + t.getCommentLine())
				.collect(Collectors.toList());
	}
}
