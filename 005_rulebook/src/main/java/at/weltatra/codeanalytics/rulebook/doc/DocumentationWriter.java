/*
 * Writes an RBDocument to disk as ODF, HTML or Markdown, creating the target directory first if it
 * is missing. Each format method builds its output with a format-specific builder that walks the
 * document through doSwitch and then writes the result. The HTML and Markdown paths share
 * writeFile. The Markdown path also numbers each document it writes through a per-instance
 * counter, so calls on one instance are numbered in call order. LaTeX output is not available and
 * throws.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.api.IRBDocumentationBuilder;
import at.weltatra.codeanalytics.rulebook.api.IRBDocumentationWriter;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.html.HtmlDocumentBuilder2;
import at.weltatra.codeanalytics.rulebook.markdown.LinkIdManager;
import at.weltatra.codeanalytics.rulebook.markdown.MarkdownBuilder;
import at.weltatra.codeanalytics.rulebook.markdown.MarkdownBuilderOptions;
import at.weltatra.codeanalytics.rulebook.odf.IOdfDocumentBuilderExtensionFactory;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentTask;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.NotImplementedException;

public class DocumentationWriter implements IRBDocumentationWriter {

	private IOdfDocumentBuilderExtensionFactory factory;
	/**
	 * Counts the Markdown documents written by this instance; it is pre-incremented before use, so
	 * the first call passes 1, the second 2.
	 */
	private int documentCount = 0;
	private static Logger logger = Logger.getLogger(DocumentationWriter.class.getName());

	public DocumentationWriter(IOdfDocumentBuilderExtensionFactory factory) {
		this.factory = factory;
	}

	/***
	 * 
	 * @param path - path where the ODF file should be saved
	 * @param fileName - name of the file
	 */
	@Override
	public void createODFDocument(RBDocument document, String path, String fileName) {
		// The extension is always appended, e.g. "rules" becomes "rules.odt".
		String documentFileName = fileName + ".odt";

		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// A relative file resolved against the working directory; the same File object goes to
		// both the generate and save calls.
		File cobolFile = new File("temp");

		OdfDocumentTask odfTask = new OdfDocumentTask(factory);
		// Generation must run before saving, because saveOdfDocument receives the same file that
		// generateOdfDocument was given.
		odfTask.generateOdfDocument(cobolFile, document);
		odfTask.saveOdfDocument(path, cobolFile, documentFileName);
	}

	/***
	 * 
	 * @param path - path where the HTML file should be saved
	 * @param fileName - name of the file
	 */
	@Override
	public void createHTMLDocument(RBDocument document, String path, String fileName) {
		// The extension is always appended, e.g. "rules" becomes "rules.html".
		String documentFileName = fileName + ".html";

		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// Any exception from building, writing or copying the stylesheet is caught and printed
		// here, so the caller receives no error.
		try {
			HtmlDocumentBuilder2 builder = new HtmlDocumentBuilder2(new Properties(),
					new RulebookBuilderProblemReporter(new ProblemList()));
			builder.doSwitch(document);
			String html = builder.getHtmlDocumentAsString();
			writeFile(html, path + "/" + documentFileName);
			// The stylesheet is copied only when none exists yet, because Files.copy without
			// REPLACE_EXISTING throws if the target exists; an existing stylesheet is kept.
			File css = new File(path, "sysparency.css");
			if (!css.exists()) {
				// The resource name is resolved relative to the package of HtmlDocumentBuilder2.
				Files.copy(HtmlDocumentBuilder2.class.getResourceAsStream("sysparency.css"), css.toPath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * FileWriter overwrites any existing file, and try-with-resources closes it; an IOException is
	 * logged at SEVERE and not rethrown, so callers carry on.
	 */
	private void writeFile(String content, String filepath) {
		try (FileWriter writer = new FileWriter(filepath)) {
			writer.write(content);
		} catch (IOException ex) {
			// The message supplier runs only if SEVERE is loggable.
			logger.log(Level.SEVERE, ex, () -> "Failed to writer file " + filepath);
		}
	}

	@Override
	public void createMarkDown(IRBDocumentationBuilder docBuilder, String path, String fileName) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		RBDocument document = docBuilder.getDocumentation();
		MarkdownBuilder markdownBuilder = new MarkdownBuilder(new MarkdownBuilderOptions(false, document.getName()),
				docBuilder.getVisualizationConfigurationProvider(), new LinkIdManager());
		markdownBuilder.doSwitch(document);
		String markdownContent = markdownBuilder.getContentBuilder().toString();
		// Unlike the ODF and HTML paths, fileName is used as given and no extension is appended.
		writeFile(markdownContent, path + "/" + fileName);
		// The pre-increment means the count passed already includes this document.
		markdownBuilder.addSidebarMetadataFile(dir, ++documentCount);
	}

	@Override
	public void createLatex(RBDocument documentation, String directory, String name) {
		// Always throws, whatever the arguments.
		throw new NotImplementedException("method not implemented");

	}
}
