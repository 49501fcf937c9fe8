/*
 * Checked exception for a tokenizer failure that carries, alongside its message, the line and
 * column where the failure occurred, both fixed at construction.
 */
package at.weltatra.codeanalytics.commons.scanner;

public class TokenizerException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int line;
	private final int column;

	public TokenizerException(int line, int column, String message) {
		super(message);
		this.line = line;
		this.column = column;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}
}
