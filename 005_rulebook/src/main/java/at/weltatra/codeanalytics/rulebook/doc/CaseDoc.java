/*
 * Holds a fixed line number and text pair; toString renders it as number, colon, text.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class CaseDoc {
	
	private final int lineNumber;
	private final String textContent;
	
	public CaseDoc(int lineNumber, String textContent) {
		this.lineNumber = lineNumber;
		this.textContent = textContent;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getTextContent() {
		return textContent;
	}

	@Override
	public String toString() {
		return String.format("%d:%s", lineNumber, textContent);
	}

}
