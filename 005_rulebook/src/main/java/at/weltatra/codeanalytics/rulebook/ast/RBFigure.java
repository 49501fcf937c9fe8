/*
 * Paragraph kind adding a file name plus svgWidth and svgHeight, all strings.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBFigure extends RBParagraph {
	String getFileName();
	void setFileName(String value);

	String getSvgWidth();
	void setSvgWidth(String value);

	String getSvgHeight();
	void setSvgHeight(String value);
}
