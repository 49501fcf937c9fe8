/*
 * Paragraph kind carrying an int line count.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBNewLine extends RBParagraph {
	int getLineCount();
	void setLineCount(int value);
}
