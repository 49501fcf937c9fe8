/*
 * Declares writers for ODF, HTML, Markdown and LaTeX output into a folder under a given name; only
 * the Markdown writer takes the builder instead of an RBDocument.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBDocument;

public interface IRBDocumentationWriter {

	void createODFDocument(RBDocument documentation, String outputFolder, String docName);

	void createHTMLDocument(RBDocument documentation, String outputFolder, String docName);

	void createMarkDown(IRBDocumentationBuilder documentationBuilder, String outputFolder, String docName);

	void createLatex(RBDocument documentation, String outputFolder, String docName);

}
