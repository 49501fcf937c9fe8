/*
 * Immutable value holding a piece of text, a flag marking it as a line break, and an integer
 * position supplied by the caller.
 */
package at.weltatra.codeanalytics.commons.util;

public class LineToken {
	private final String text;
	private final boolean isNewLine;
	private final int pos;
	
	public LineToken(String text, boolean isNewLine, int pos) {
		this.text = text;
		this.isNewLine = isNewLine;
		this.pos = pos;
	}

	public String getText() {
		return text;
	}

	public boolean isNewLine() {
		return isNewLine;
	}

	public int getPos() {
		return pos;
	}
}
