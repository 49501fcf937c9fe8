/*
 * Checks that FileCollector gathers files by suffix under a directory, descending into
 * subdirectories by default and staying at the top level when the second argument is false.
 */
package at.weltatra.codeanalytics.commons.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileCollectorTest {

	/**
	 * Sorting the bare names keeps the comparison independent of the order in which directories
	 * are listed.
	 */
	private static List<String> names(List<File> files) {
		return files.stream().map(File::getName).sorted().collect(Collectors.toList());
	}

	@Test
	void collectsFilesBySuffix(@TempDir Path dir) throws Exception {
		Files.createDirectories(dir.resolve("sub"));
		for (String name : new String[] { "A.java", "notes.txt", "sub/B.java" }) {
			Files.writeString(dir.resolve(name), "");
		}
		FileCollector collector = new FileCollector(".java");

		// notes.txt fails the suffix test, and B.java is found only because sub is searched.
		assertEquals(List.of("A.java", "B.java"), names(collector.addAllFrom(dir.toString())));
		assertEquals(List.of("A.java"), names(new FileCollector(".java").addAllFrom(dir.toString(), false)));
	}
}
