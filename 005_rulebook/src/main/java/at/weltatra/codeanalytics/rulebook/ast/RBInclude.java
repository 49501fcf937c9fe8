/*
 * Paragraph kind that carries a file name string.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBInclude extends RBParagraph {
	String getFileName();
	void setFileName(String value);
}
