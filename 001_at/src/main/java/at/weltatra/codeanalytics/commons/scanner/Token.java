/*
 * Immutable token holding its line, column, kind and text; the predicates test only the kind,
 * except isKeyword(String), which also compares the text.
 */
package at.weltatra.codeanalytics.commons.scanner;

public class Token {

	public final int line;
	public final int column;
	public final TokenKind kind;
	public final String value;

	public Token(int line, int column, TokenKind kind, String value) {
		this.line = line;
		this.column = column;
		this.kind = kind;
		this.value = value;
	}

	public boolean isKeyword() {
		return kind == TokenKind.Keyword;
	}

	public boolean isKeyword(String keyword) {
		return kind == TokenKind.Keyword && value.equals(keyword);
	}

	public boolean isString() {
		return kind == TokenKind.String;
	}

	public boolean isLineBreak() {
		return kind == TokenKind.LineBreak;
	}

	public boolean isEnd() {
		return kind == TokenKind.End;
	}

	/**
	 * End marker with position 0,0 and a null value, so callers should check isEnd before using
	 * value.
	 */
	public static Token End() {
		return new Token(0, 0, TokenKind.End, null);
	}
}
