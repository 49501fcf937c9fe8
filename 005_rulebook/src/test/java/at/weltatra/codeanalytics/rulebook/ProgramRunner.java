package at.weltatra.codeanalytics.rulebook;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Test helper: starts {@link Program} as the user does, in its own JVM whose working directory is the given folder
 * (the program always reads the current directory), and reads back the documents it writes.
 */
public final class ProgramRunner {

	private ProgramRunner() {
	}

	/** Copies test resources (paths relative to src/test/resources) into the folder. */
	public static void copy(Path dir, String... resources) throws IOException {
		for (String resource : resources) {
			try (InputStream in = ProgramRunner.class.getResourceAsStream("/" + resource)) {
				// Only the file name is kept, so resources from different folders land side by
				// side; two with the same name make Files.copy throw FileAlreadyExistsException.
				Files.copy(in, dir.resolve(Path.of(resource).getFileName().toString()));
			}
		}
	}

	/** Runs Program with the arguments in the folder; returns what it printed (stdout and stderr). */
	public static String run(Path dir, String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), Program.class.getName()));
		command.addAll(List.of(args));
		// With stderr merged into stdout there is one stream to drain, and the messages stay in
		// the order they were printed.
		Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (!process.waitFor(2, TimeUnit.MINUTES)) {
			process.destroyForcibly();
			throw new IllegalStateException("Program did not stop: " + output);
		}
		return output;
	}

	/** The text of an ODF document: content.xml followed by the content of every embedded object, tags removed. */
	public static String odfText(Path document) throws IOException {
		StringBuilder text = new StringBuilder();
		try (ZipFile zip = new ZipFile(document.toFile())) {
			// The main content.xml comes first; each embedded object's content follows after a
			// line with its entry name.
			text.append(xmlText(zip, zip.getEntry("content.xml")));
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				// The top-level entry has no slash in its name, so it is not read a second time.
				if (entry.getName().endsWith("/content.xml")) {
					text.append('\n').append(entry.getName()).append(": ").append(xmlText(zip, entry));
				}
			}
		}
		return text.toString();
	}

	private static String xmlText(ZipFile zip, ZipEntry entry) throws IOException {
		String xml = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
		// Paragraph, heading and cell starts become newlines and other tags become spaces; blanks
		// collapse, so two cells read "Symbol \n\nUnit". &amp; is decoded last so "&amp;lt;" stays
		// "&lt;".
		return xml.replaceAll("<(text:p|text:h|table:table-cell)\\b[^>]*>", "\n").replaceAll("<[^>]+>", " ")
				.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").replaceAll("[ \\t]+", " ");
	}
}
