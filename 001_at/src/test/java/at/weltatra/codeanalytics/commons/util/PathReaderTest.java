/*
 * Checks that PathReader keeps only the quoted entries of a path list, and that replaceVariables
 * substitutes ${NAME} references within the list it is given.
 */
package at.weltatra.codeanalytics.commons.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import at.weltatra.codeanalytics.commons.scanner.TokenizerSettings;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PathReaderTest {

	@Test
	void readsQuotedPathsAndReplacesVariables(@TempDir Path dir) throws Exception {
		Path list = dir.resolve("paths.txt");
		Files.writeString(list, "\"src/a\"\nunquoted\n\"${ROOT}/b\"\n");
		TokenizerSettings settings = new TokenizerSettings();
		settings.setStringDelimiter('"');
		PathReader reader = new PathReader(list.toString(), settings);

		List<String> paths = reader.run();
		// The return value is ignored because the list itself is changed: "${ROOT}/b" becomes
		// "/opt/b", and "unquoted" was already dropped by run.
		reader.replaceVariables(paths, Map.of("ROOT", "/opt"));

		assertEquals(List.of("src/a", "/opt/b"), paths);
	}
}
