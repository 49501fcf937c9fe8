/*
 * Tests the service factory and the style-sheet step numbering. The first three tests build one
 * small document through the documentation builder, write it as ODF, HTML or Markdown into a JUnit
 * temporary folder, and check text in the output. The style-sheet test fills a style sheet from a
 * sections file and a variables file, then runs a StepNumberDecorator over calls and a paragraph.
 * It checks the step paragraphs and links that result. The nested Documents provider gives every
 * called program a document path, so link building works without real files.
 */
package at.weltatra.codeanalytics.rulebook.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.util.CaseInsensitiveHashMap;
import at.weltatra.codeanalytics.rulebook.DocumentationReferenceProvider;
import at.weltatra.codeanalytics.rulebook.IntegerNumerationStrategy;
import at.weltatra.codeanalytics.rulebook.ProgramCollection;
import at.weltatra.codeanalytics.rulebook.ProgramRunner;
import at.weltatra.codeanalytics.rulebook.StepNumberDecorator;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheetFactory;
import at.weltatra.codeanalytics.rulebook.text.SectionTitle;
import at.weltatra.codeanalytics.rulebook.text.SectionTitleReader;
import at.weltatra.codeanalytics.rulebook.text.VariableDescriptionReader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RBServiceFactoryTest {

	/**
	 * One factory per test instance; each test gets its builders and writers from it.
	 */
	private final RBServiceFactory services = new RBServiceFactory();

	@TempDir
	Path dir;

	/** A one-rule document made through the documentation builder: a section, a paragraph and a table. */
	private IRBDocumentationBuilder interestDocumentation() {
		RBDocument document = RulebookFactory.eINSTANCE.createRBDocument();
		document.setName("Interest");
		RBRule rule = RulebookFactory.eINSTANCE.createRBRule();
		rule.setIdentifier("yearly");
		// The builder needs load with the document and rule before anything is appended; the
		// appended section, paragraph and table are what the writer tests search for.
		IRBDocumentationBuilder builder = services.createDocumentationBuilder();
		builder.load(document, rule);
		builder.append(rule);
		builder.addSection("Yearly interest", 1);
		builder.addParagraph("The interest follows from capital and rate.");
		builder.addNewLine();
		// The header row and the single data row must later appear as the "rate" and "0.05" cells
		// in each output format.
		builder.addRBTable(new String[] { "Name", "Value" }, Collections.singletonList(new String[] { "rate", "0.05" }));
		return builder;
	}

	@Test
	void odfDocumentIsWrittenFromTheSystemTemplate() throws Exception {
		IRBDocumentationBuilder builder = interestDocumentation();

		// The writer puts the file into the temporary folder under the given base name, so the
		// test reads back "Interest.odt".
		services.createDocumentationWriter(null).createODFDocument(builder.getDocumentation(), dir.toString(), "Interest");

		String text = ProgramRunner.odfText(dir.resolve("Interest.odt"));
		assertTrue(text.contains("Yearly interest"), text);
		assertTrue(text.contains("The interest follows from capital and rate."), text);
		// (?s) lets ".*" cross line breaks, so the match only requires "rate" and "0.05" on
		// consecutive lines of the extracted text, as two cells of one table row.
		assertTrue(text.matches("(?s).*rate\\s*\n\\s*0.05.*"), text);
	}

	@Test
	void htmlDocumentLinksTheStyleSheetWrittenBesideIt() throws Exception {
		IRBDocumentationBuilder builder = interestDocumentation();

		services.createDocumentationWriter(null).createHTMLDocument(builder.getDocumentation(), dir.toString(), "Interest");

		String html = Files.readString(dir.resolve("Interest.html"));
		assertTrue(html.contains("<link rel=\"stylesheet\" href=\"sysparency.css\">"), html);
		// The level-1 section is expected with the number 1 before its title.
		assertTrue(html.contains("<h1>1 Yearly interest</h1>"), html);
		assertTrue(html.contains("<pre><code>The interest follows from capital and rate.</code></pre>"), html);
		// The stylesheet the HTML links to must have been written into the same folder as the
		// page.
		assertTrue(Files.readString(dir.resolve("sysparency.css")).contains("table.center"));
	}

	@Test
	void markdownPageAndSidebarFileAreWritten() throws Exception {
		IRBDocumentationBuilder builder = interestDocumentation();

		// Unlike the ODF and HTML writers, this one takes the builder itself and a full file name
		// that includes ".md".
		services.createDocumentationWriter(null).createMarkDown(builder, dir.toString(), "Interest.md");

		String markdown = Files.readString(dir.resolve("Interest.md"));
		assertTrue(markdown.contains("title: 'Interest'"), markdown);
		assertTrue(markdown.contains("## Yearly interest"), markdown);
		assertTrue(markdown.contains("| **Name** | **Value** |"), markdown);
		assertTrue(markdown.contains("|rate|0.05|"), markdown);
		// Besides the page, a category file with a position entry must exist in the same folder.
		assertTrue(Files.readString(dir.resolve("_category_.json")).contains("\"position\""));
	}

	@Test
	void styleSheetFromSectionAndVariableFilesNumbersTheCallSteps() throws Exception {
		DocumentStyleSheetFactory styleSheets = new DocumentStyleSheetFactory();
		// INTEREST is the style sheet of the document under test; BONUSPGM is registered only as a
		// called program with a title and an output folder.
		DocumentStyleSheet interest = styleSheets.createStyleSheet("INTEREST");
		interest.setOutputDirectoryName("interest");
		// The output folder "bonus" set here is what Documents.getPath uses to form the link
		// "bonus/BONUSPGM.odt".
		styleSheets.addStyleSheet(null, "BONUSPGM", "Bonus program").setOutputDirectoryName("bonus");
		SectionTitleReader sections = new SectionTitleReader();
		// The reader returns false on failure instead of throwing, so both reads are asserted
		// before their results are used.
		assertTrue(sections.read(resource("/stylesheet/INTEREST.sections.csv")));
		for (SectionTitle title : sections.getResult()) {
			interest.addHeading(title.getSectionName(), title.getTitle());
		}
		VariableDescriptionReader variables = new VariableDescriptionReader();
		assertTrue(variables.read(resource("/stylesheet/INTEREST.variables.csv")));
		for (String name : variables.getVariableNames()) {
			interest.addVariableDescription(name, variables.getDescription(name));
		}

		RBDocument document = RulebookFactory.eINSTANCE.createRBDocument();
		RBRule rule = RulebookFactory.eINSTANCE.createRBRule();
		document.getFragments().add(rule);
		// The content is call, paragraph, call, call. The quoted 'BONUSPGM' names a program;
		// COMPUTE-RATE is matched against sectionNames.
		rule.getContent().add(call("COMPUTE-RATE"));
		RBParagraph read = RulebookFactory.eINSTANCE.createRBParagraph();
		read.setText("Read the capital");
		rule.getContent().add(read);
		rule.getContent().add(call("'BONUSPGM'"));
		rule.getContent().add(call("'BONUSPGM'"));
		CaseInsensitiveHashMap<Object> sectionNames = new CaseInsensitiveHashMap<>();
		// The key is lower case while the call is upper case; the case-insensitive map still lets
		// COMPUTE-RATE be recognised as a section.
		sectionNames.put("compute-rate", Boolean.TRUE);
		ProgramCollection calledPrograms = new ProgramCollection(styleSheets);

		// decorate rewrites rule.getContent() in place, so the assertions below inspect the same
		// list.
		new StepNumberDecorator(interest, sectionNames, new CaseInsensitiveHashMap<>(), new Documents(), calledPrograms,
				new IntegerNumerationStrategy()).decorate(document);

		// The expected list keeps four elements: step 1 for the section call, step 2 joining the
		// paragraph text with the first program call, the element after it left as a call
		// expression, and step 3 for the second program call.
		assertEquals(Arrays.asList(
				"Schritt 1: Funktionsaufruf Compute the rate § -> COMPUTE-RATE",
				"Schritt 2: Read the capital, Bonus program ( BONUSPGM ) -> external bonus/BONUSPGM.odt",
				"RBFunctionExpression",
				"Schritt 3: Bonus program ( BONUSPGM ) -> external bonus/BONUSPGM.odt"), describe(rule.getContent()));
		// Only BONUSPGM is collected, because COMPUTE-RATE was handled as a section, not as a
		// program.
		assertEquals(Collections.singletonList("BONUSPGM"), calledPrograms.getProgramsWithExistingDocuments());
		assertEquals("yearly interest rate in percent", interest.getVariableDescription("rate"));
		// PRINT must not be among the headings read from the sections file.
		assertNull(interest.getHeading("PRINT"));
		assertEquals("Bonus program", styleSheets.getDocumentTitleMap().get("BONUSPGM"));
	}

	@Test
	void malformedStyleSheetFilesAreRejected() throws Exception {
		// Both readers reject the same file by returning false, and a file that does not exist
		// gives false as well.
		assertFalse(new SectionTitleReader().read(resource("/stylesheet/no-bom.csv")));
		assertFalse(new VariableDescriptionReader().read(resource("/stylesheet/no-bom.csv")));
		assertFalse(new SectionTitleReader().read(dir.resolve("missing.csv").toFile()));
	}

	private static RBFunctionExpression call(String name) {
		RBFunctionExpression call = RulebookFactory.eINSTANCE.createRBFunctionExpression();
		call.setCalledFunction(name);
		return call;
	}

	/**
	 * A paragraph becomes "text -> link", with "external " before links that leave the document;
	 * any other element becomes its EMF class name.
	 */
	private static List<String> describe(List<RBElement> elements) {
		return elements.stream().map(e -> {
			if (!(e instanceof RBParagraph)) {
				return e.eClass().getName();
			}
			RBParagraph p = (RBParagraph) e;
			return p.getText() + " -> " + (p.getReference().isExternal() ? "external " : "") + p.getReference().getHlink();
		}).collect(Collectors.toList());
	}

	private File resource(String path) throws Exception {
		// Resources are resolved against the test class path; a missing resource makes getResource
		// return null and the test fail.
		return new File(getClass().getResource(path).toURI());
	}

	/** Documents of called programs lie in the folder of their style sheet. */
	private static class Documents extends DocumentationReferenceProvider {
		@Override
		public String getPath(String reference) {
			return reference + ".odt";
		}

		@Override
		public String getPath(String reference, String folder) {
			// Strips the quotes of a quoted program name and places its document in the given
			// folder; for example "'BONUSPGM'" with "bonus" gives "bonus/BONUSPGM.odt".
			return folder + "/" + reference.replace("'", "") + ".odt";
		}

		@Override
		public boolean containsReference(String reference) {
			// Every reference counts as present, which makes the decorator build links to called
			// programs.
			return true;
		}

		@Override
		public String getDocumentFileName(String reference) {
			return reference + ".odt";
		}

		@Override
		public String getSourceCodeFileName(String reference) {
			return reference + ".cbl";
		}
	}
}
