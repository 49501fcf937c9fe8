/*
 * Immutable marker that holds only the line number at which it was recorded.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class EndSkipDocumentationDoc {
	
	private final int lineNumber;
	
	public EndSkipDocumentationDoc(int lineNumber) {
		this.lineNumber = lineNumber;
	}
	
	public int getLineNumber() {
		return lineNumber;
	}
}
