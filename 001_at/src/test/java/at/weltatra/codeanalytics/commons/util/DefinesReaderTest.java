/*
 * Checks that DefinesReader maps each #define name to its value, including indented lines and
 * function-like macros, whose key keeps the parameter list. Commented-out defines and other code
 * are ignored.
 */
package at.weltatra.codeanalytics.commons.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefinesReaderTest {

	@Test
	void readsDefines(@TempDir Path dir) throws Exception {
		Path header = dir.resolve("x.h");
		Files.writeString(header, "#define MAX 10\n// #define HIDDEN 1\nint y;\n  #define SQR(x) ((x)*(x))\n");

		Map<String, String> defines = new DefinesReader(header.toString()).run();

		assertEquals(Map.of("MAX", "10", "SQR(x)", "((x)*(x))"), defines);
	}
}
