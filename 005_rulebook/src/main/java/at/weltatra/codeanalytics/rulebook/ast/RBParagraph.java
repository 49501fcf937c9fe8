/*
 * Base of text elements: a text string, a verbatim flag, a document reference and an int size.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBParagraph extends RBElement {
	String getText();
	void setText(String value);

	boolean isVerbatim();
	void setVerbatim(boolean value);

	RBDocumentReference getReference();
	void setReference(RBDocumentReference value);

	int getSize();
	void setSize(int value);
}
