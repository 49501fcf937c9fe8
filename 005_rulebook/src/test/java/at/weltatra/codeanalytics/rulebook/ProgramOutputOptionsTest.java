/*
 * Runs the program in a temporary folder with options that choose what is written. The tests read
 * back the LaTeX, style package, dot, PNG and ODT files; content.xml is read raw where element
 * names matter. files lists the written names so a test can check that nothing else was produced.
 * waitFor polls for the PNG, which GraphViz finishes after the program has stopped.
 */
package at.weltatra.codeanalytics.rulebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The options of {@link Program} that choose what is written: LaTeX, the LaTeX style package, the ODT name and template,
 * the call graph and the entry point.
 */
class ProgramOutputOptionsTest {

	@TempDir
	Path dir;

	@Test
	void entryPointRestrictsLatexAndDotToTheReachableFunctions() throws Exception {
		ProgramRunner.copy(dir, "options/Price.java", "options/Tax.java", "options/Discount.java",
				"options/graphviz/rulebook.config");

		// price calls tax but not discount, so discount is unreachable from the entry point.
		ProgramRunner.run(dir, "-entryPoint", "price", "-dot", "calls.gv", "-latex", "-noOdtDocument");

		String latex = read("Rulebook.tex");
		assertTrue(latex.contains("A \\cdot 2"), latex);
		assertTrue(latex.contains("\\frac{B}{5}"), latex);
		assertFalse(latex.contains("discount"), latex);
		String dot = read("calls.gv");
		assertTrue(dot.contains("\"price\" -> \"tax\";"), dot);
		assertFalse(dot.contains("discount"), dot);
		assertTrue(waitFor(dir.resolve("calls.png")), "GraphViz wrote no calls.png"); // the dot file's extension replaced
		// -noOdtDocument leaves no .odt in the folder.
		assertEquals(List.of(), files(".odt"));
	}

	@Test
	void aCallInACaseIsAnEdgeOfTheCallGraph() throws Exception {
		ProgramRunner.copy(dir, "options/Fee.java");

		String out = ProgramRunner.run(dir, "-dot", "cg.dot");

		assertFalse(out.contains("rror"), out);
		String dot = read("cg.dot");
		assertTrue(dot.contains("\"fee\" -> \"twice\";"), dot);
	}

	@Test
	void entryPointOnlyKeepsTheEntryFunction() throws Exception {
		ProgramRunner.copy(dir, "options/Price.java", "options/Tax.java");

		// -entryPointOnly drops tax's formula, even though price calls tax.
		ProgramRunner.run(dir, "-entryPoint", "price", "-entryPointOnly", "-latex", "-noOdtDocument");

		String latex = read("Rulebook.tex");
		assertTrue(latex.contains("A \\cdot 2"), latex);
		assertFalse(latex.contains("\\frac{B}{5}"), latex);
	}

	@Test
	void styOutputWritesOnlyTheStylePackage() throws Exception {
		ProgramRunner.copy(dir, "options/Area.java");

		// A .sty output name writes only the style package, with one command per function.
		ProgramRunner.run(dir, "-output", "areas.sty", "-latex");

		String sty = read("areas.sty");
		assertTrue(sty.startsWith("\\ProvidesPackage{areas}"), sty);
		assertTrue(sty.contains("\\newcommand{\\rectArea}{\n\\begin{split}\n &A = w \\cdot h\\\\\n\\end{split}\n}"), sty);
		// An empty suffix lists every file, so nothing beyond the source and the package was
		// written.
		assertEquals(List.of("Area.java", "areas.sty"), files(""));
	}

	@Test
	void outputNamesTheOdt() throws Exception {
		ProgramRunner.copy(dir, "options/Tax.java");

		ProgramRunner.run(dir, "-output", "Book.odt");

		assertEquals(List.of("Book.odt"), files(".odt"));
		String text = ProgramRunner.odfText(dir.resolve("Book.odt"));
		assertTrue(text.contains("= B 5"), text);
	}

	@Test
	void templatePlaceholdersComeFromVarConfigAndRuleTags() throws Exception {
		ProgramRunner.copy(dir, "options/Price.java", "options/Tax.java", "options/Template.odt",
				"options/template/rulebook.config");

		// -var takes a name and a value for a template placeholder; -output is given but is
		// expected to be overridden.
		ProgramRunner.run(dir, "-entryPoint", "price", "-template", "Template.odt", "-var", "project", "Shop", "-output",
				"Book.odt");

		// @document of the entry rule wins over -output
		assertEquals(List.of("TariffBook.odt", "Template.odt"), files(".odt"));
		String text = ProgramRunner.odfText(dir.resolve("TariffBook.odt"));
		assertTrue(text.contains("Tariff template"), text);
		assertTrue(text.contains("\nPrepared by Jane Roe."), text); // the text around a placeholder stays
		assertTrue(text.contains("\nShop"), text);
		assertTrue(text.contains("\n2.1"), text);
		assertTrue(text.contains("\nJane Roe for Shop"), text); // two placeholders in one paragraph
		assertFalse(text.contains("{{"), text);
	}

	@Test
	void symbolsLibreOfficeAndNoLocationShapeTheOdt() throws Exception {
		ProgramRunner.copy(dir, "options/Fees.java");

		ProgramRunner.run(dir, "-symbols", "mergeSymbol", "showVariables", "-libreOffice", "-noLocation");

		String content;
		// content.xml is read raw because odfText strips the element names that are checked here.
		try (ZipFile zip = new ZipFile(dir.resolve("Rulebook.odt").toFile())) {
			content = new String(zip.getInputStream(zip.getEntry("content.xml")).readAllBytes(), StandardCharsets.UTF_8);
		}
		// LibreOffice gets headings as paragraphs in the heading style
		assertTrue(content.contains("<text:p text:style-name=\"Heading2\">Rebate "), content);
		assertFalse(content.contains("<text:h "), content);
		String text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		// showVariables adds the Variable column.
		assertTrue(text.contains("Symbol \n\nVariable \n\nUnit \n\nDescription"), text);
		// both uses of A in one row, whatever their texts
		assertTrue(text.contains(" price \n\nEUR \n\nlist price (see 1.1 , 1.2 )"), text);
		// mergeSymbol shows one text per merged symbol row, so the other use's text is absent.
		assertFalse(text.contains("ordered amount"), text);
		// -noLocation removes the Source lines.
		assertFalse(text.contains("Source:"), text);

		// The second run in the same folder overwrites Rulebook.odt; with "all", each use keeps
		// its own row and text.
		ProgramRunner.run(dir, "-symbols", "all");

		text = ProgramRunner.odfText(dir.resolve("Rulebook.odt"));
		assertTrue(text.contains("ordered amount (see 1.1 )"), text);
		assertTrue(text.contains("ordered amount (see 1.2 )"), text);
		assertTrue(text.contains("Source: Fees.java:8."), text);
	}

	private String read(String file) throws Exception {
		return Files.readString(dir.resolve(file), StandardCharsets.ISO_8859_1);
	}

	private List<String> files(String suffix) throws Exception {
		// Lists only direct entries of dir; the sorted result makes list comparisons stable, and
		// suffix "" matches every name.
		try (Stream<Path> list = Files.list(dir)) {
			return list.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(suffix)).sorted()
					.collect(Collectors.toList());
		}
	}

	/** GraphViz runs on after the program has stopped. */
	private static boolean waitFor(Path file) throws InterruptedException {
		// Checks at most 100 times, 100 ms apart, so it gives up after about 10 seconds.
		for (int i = 0; i < 100 && !Files.exists(file); i++) {
			Thread.sleep(100);
		}
		return Files.exists(file);
	}
}
