package at.weltatra.codeanalytics.commons.scanner;

import java.io.IOException;
import java.io.Reader;

public class Tokenizer {

	static class State {
		public int ch;
		public int line;
		public int column;

		public void setTo(State s) {
			this.ch = s.ch;
			this.line = s.line;
			this.column = s.column;
		}
	}

	private final TokenizerSettings settings;

	private final PosTrackingReader reader;
	private State currentState;
	private State lookAheadState;
	private boolean hasLookAhead;

	public Tokenizer(Reader reader, TokenizerSettings settings) throws TokenizerException {
		this.settings = settings;
		this.reader = new PosTrackingReader(reader);
		this.currentState = new State();
		this.lookAheadState = new State();

		next();
	}

	private int current() {
		return currentState.ch;
	}

	private void swapStates() {
		State t = currentState;
		currentState = lookAheadState;
		lookAheadState = t;
	}

	private void backup() {
		if (!hasLookAhead) {
			lookAheadState.setTo(currentState);
		}
	}

	private void undo() {
		if (!hasLookAhead) {
			swapStates();
			hasLookAhead = true;
		} else {
			throw new IllegalStateException("Cannot undo more than one character!");
		}
	}

	private void next() throws TokenizerException {
		try {
			if (hasLookAhead) {
				swapStates();
				hasLookAhead = false;
			} else {
				currentState.ch = reader.read();
				currentState.line = reader.getLine();
				currentState.column = reader.getColumn();
			}
		} catch (IOException ex) {
			throw new TokenizerException(currentState.line, currentState.column, "Read error");
		}
	}

	public Token nextToken() throws TokenizerException {
		while (true) {
			final boolean hasChanged;
			if (consumeLineBreak()) {
				hasChanged = true;
			} else if (consumeUTF8BOM()) {
				hasChanged = true;
			} else if (consumeWhitespace()) {
				next();
				hasChanged = true;
			} else if (detect(settings.getLineCommentStart())) {
				skipToEndOfLine();
				hasChanged = true;
			} else if (detect(settings.getBlockCommentStart())) {
				skipBlockComment();
				hasChanged = true;
			} else if (consumeLineContinuation()) {
				hasChanged = true;
			} else {
				hasChanged = false;
			}

			if (!hasChanged) {
				break;
			}
		}

		if (current() == '\n') {
			return createLineBreak();
		} else if (current() == -1) {
			return Token.End();
		} else if (current() == settings.getStringDelimiter()) {
			return parseString();
		} else if (isDelimiter(current())) {
			return parseDelimiter();
		} else {
			return parseKeyword();
		}
	}

	private Token createLineBreak() throws TokenizerException {
		Token result = new Token(currentState.line, currentState.column, TokenKind.LineBreak, "");
		next();
		return result;
	}

	private boolean consumeLineBreak() throws TokenizerException {
		if (settings.isSkipLineBreak() && current() == '\n') {
			next();
			return true;
		}
		return false;
	}

	private boolean consumeUTF8BOM() throws TokenizerException {
		if (current() == '\ufeff') {
			next();
			return true;
		}
		return false;
	}

	private boolean consumeWhitespace() {
		if (current() == '\n' && !settings.isSkipLineBreak()) {
			return false;
		}
		return Character.isWhitespace(current());
	}

	private boolean detect(String sequence) throws TokenizerException {
		if (sequence == null) {
			return false;
		} else if (sequence.length() == 1) {
			return current() == sequence.charAt(0);
		} else if (current() != sequence.charAt(0)) {
			return false;
		}

		backup();
		next();
		if (current() != sequence.charAt(1)) {
			undo();
			return false;
		}

		return true;
	}

	private void skipToEndOfLine() throws TokenizerException {
		while (current() != -1 && current() != '\n') {
			next();
		}
	}

	private void skipBlockComment() throws TokenizerException {
		next();
		while (!detect(settings.getBlockCommentEnd())) {
			next();
			if (current() == -1) {
				return;
			}
		}
		next();
	}

	private boolean consumeLineContinuation() throws TokenizerException {
		if (!settings.hasLineContination()) {
			return false;
		}

		if (current() == settings.getLineContinuation()) {
			backup();
			next();
			if (current() == '\n') {
				next();
				return true;
			}
			undo();
		}

		return false;
	}

	private Token parseString() throws TokenizerException {
		int line = currentState.line;
		int column = currentState.column;
		next();

		StringBuilder builder = new StringBuilder();
		while (current() != settings.getStringDelimiter()) {
			if (current() == -1) {
				return Token.End();
			} else if (current() == '\n') {
				return Token.End();
			} else if (settings.getDecodeEscapeSequence() && current() == '\\') {
				next();
				if (current() == -1) {
					return Token.End();
				} else if (current() == '\n') {
					return Token.End();
				} else if (current() == settings.getStringDelimiter()) {
					builder.append((char)current());
				} else {
					switch (current()) {
					case '\\':
						builder.append((char)current());
						break;
					default:
						builder.append('\\');
						builder.append((char)current());
						break;
					}
				}
			} else {
				builder.append((char)current());
			}
			next();
		}

		next();
		return new Token(line, column, TokenKind.String, builder.toString());
	}

	private Token parseDelimiter() throws TokenizerException {
		int line = currentState.line;
		int column = currentState.column;
		String value = Character.toString((char)current());
		next();
		return new Token(line, column, TokenKind.Keyword, value);
	}

	private Token parseKeyword() throws TokenizerException {
		int line = currentState.line;
		int column = currentState.column;

		StringBuilder builder = new StringBuilder();
		while (current() != -1 && current() != settings.getStringDelimiter()) {
			if (consumeLineContinuation()) {
				continue;
			} else if (Character.isWhitespace(current())) {
				break;
			} else if (detect(settings.getBlockCommentStart())) {
				skipBlockComment();
				break;
			}

			builder.append((char)current());
			next();

			if (isDelimiter(current())) {
				break;
			}
		}

		return new Token(line, column, TokenKind.Keyword, builder.toString());
	}

	private boolean isDelimiter(int ch) {
		return settings.getDelimiters().indexOf(ch) >= 0;
	}
}
