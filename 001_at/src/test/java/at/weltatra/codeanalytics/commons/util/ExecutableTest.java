/*
 * Runs the java launcher of the running JVM with --version through Executable, then checks the
 * exit code and that the captured output contains the runtime's feature release number.
 */
package at.weltatra.codeanalytics.commons.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ExecutableTest {

	@Test
	void runsCommandAndReturnsItsOutput() throws Exception {
		Executable java = new Executable();
		// Building the path from java.home keeps the test independent of the PATH setting.
		java.setExecutableFile(Path.of(System.getProperty("java.home"), "bin", "java").toString());
		java.setArguments("--version");
		java.setEncoding("UTF-8");

		ExecutableResult result = java.run();

		assertEquals(0, result.getReturnCode());
		assertTrue(result.getInputText().contains(String.valueOf(Runtime.version().feature())), result.getInputText());
	}
}
