/*
 * Mutable set of options for a tokenizer: whether line breaks are skipped, the string delimiter,
 * escape decoding, a line continuation character, line and block comment markers, and the
 * delimiter characters. A new instance skips line breaks and uses "()" as delimiters, while the
 * char options start as '\0' and the other strings as null. copy() hands out an independent
 * instance with the same values.
 */
package at.weltatra.codeanalytics.commons.scanner;

public class TokenizerSettings {

	private boolean skipLineBreak;
	private char stringDelimiter;
	private boolean decodeEscapeSequence;
	private char lineContinuation;
	private String lineCommentStart;
	private String blockCommentStart;
	private String blockCommentEnd;
	private String delimiters;

	public TokenizerSettings() {
		this.skipLineBreak = true;
		this.delimiters = "()";
	}

	public void setSkipLineBreak(boolean skipLineBreak) {
		this.skipLineBreak = skipLineBreak;
	}

	public boolean isSkipLineBreak() {
		return skipLineBreak;
	}

	public char getStringDelimiter() {
		return this.stringDelimiter;
	}

	public void setStringDelimiter(char delimiter) {
		this.stringDelimiter = delimiter;
	}

	public boolean getDecodeEscapeSequence() {
		return this.decodeEscapeSequence;
	}

	public void setDecodeEscapeSequence(boolean decode) {
		this.decodeEscapeSequence = decode;
	}

	public void setLineContinuation(char ch) {
		this.lineContinuation = ch;
	}

	public char getLineContinuation() {
		return lineContinuation;
	}

	/**
	 * '\0', the field's default, stands for no continuation character.
	 */
	public boolean hasLineContination() {
		return lineContinuation != '\0';
	}

	public String getLineCommentStart() {
		return this.lineCommentStart;
	}

	public void setLineCommentStart(String start) {
		// Comment markers may be at most two characters long; null passes unchecked and clears the
		// marker.
		if (start != null && start.length() > 2) {
			throw new IllegalArgumentException("Line comment start is too long (max 2 characters)!");
		}
		this.lineCommentStart = start;
	}

	public String getBlockCommentStart() {
		return blockCommentStart;
	}

	public void setBlockCommentStart(String start) {
		// Same two-character limit as the line comment marker.
		if (start != null && start.length() > 2) {
			throw new IllegalArgumentException("Block comment start is too long (max 2 characters)!");
		}
		this.blockCommentStart = start;
	}

	public String getBlockCommentEnd() {
		return blockCommentEnd;
	}

	public void setBlockCommentEnd(String end) {
		if (end != null && end.length() > 2) {
			throw new IllegalArgumentException("Block comment end is too long (max 2 characters)!");
		}
		this.blockCommentEnd = end;
	}

	public void setDelimiters(String delimiters) {
		this.delimiters = delimiters;
	}

	public String getDelimiters() {
		return this.delimiters;
	}

	/**
	 * Copies every field, so later setter calls on the copy leave this object unchanged; the
	 * String values are shared immutable instances.
	 */
	public TokenizerSettings copy() {
		TokenizerSettings settings = new TokenizerSettings();
		settings.skipLineBreak = this.skipLineBreak;
		settings.stringDelimiter = this.stringDelimiter;
		settings.decodeEscapeSequence = this.decodeEscapeSequence;
		settings.lineContinuation = this.lineContinuation;
		settings.lineCommentStart = this.lineCommentStart;
		settings.blockCommentStart = this.blockCommentStart;
		settings.blockCommentEnd = this.blockCommentEnd;
		settings.delimiters = this.delimiters;
		return settings;
	}
}
