/*
 * Collects #define macros from a C-style source file into a map from macro name to raw value text.
 * run opens the file and passes it to parse, which reads the first character and then handles one
 * line per parseLine call until end of input. All character access goes through next, which hides
 * comments and backslash-newline continuations outside quoted literals, using a one-character
 * backup and undo buffer for lookahead.
 */
package at.weltatra.codeanalytics.commons.util;

import at.weltatra.codeanalytics.commons.scanner.PosTrackingReader;
import at.weltatra.codeanalytics.commons.scanner.TokenizerException;
import at.weltatra.codeanalytics.commons.scanner.TokenizerSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class DefinesReader {

	private static final int NL = '\n';
	private static final int EOS = -1;

	enum Scope {
		Normal,
		Character,
		String,
	};

	/**
	 * Snapshot of one character and the position reported for it, so a peeked character can be
	 * pushed back with its position intact.
	 */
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

	private final String inputFile;

	private PosTrackingReader reader;
	private Map<String, String> result;
	private Scope scope;
	private boolean escapeSequence;
	private State currentState;
	private State lookAheadState;
	private boolean hasLookAhead;

	public DefinesReader(String inputFile) {
		this.inputFile = inputFile;
		this.scope = Scope.Normal;
		this.currentState = new State();
		this.lookAheadState = new State();
	}

	@Deprecated
	public DefinesReader(String inputFile, TokenizerSettings settings) {
		// settings parameter is not used
		this(inputFile);
	}

	/**
	 * Failures are printed to standard error instead of thrown, so callers get whatever defines
	 * were collected before the error, possibly none.
	 */
	public Map<String, String> run() {
		Map<String, String> defines = new HashMap<>();
		try (Reader reader = new FileReader(new File(inputFile))) {
			parse(reader, defines);
		} catch (FileNotFoundException e) {
			error(String.format("File '%s' not found", inputFile));
		} catch (IOException e) {
			error(String.format("File '%s' I/O error", inputFile));
		} catch (TokenizerException e) {
			String message = String.format("File '%s', line %d, column %d: Invalid content: %s",
					inputFile,
					e.getLine(), e.getColumn(),
					e.getMessage());
			error(message);
		}

		return defines;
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
		} else {
			throw new IllegalStateException();
		}
	}

	/**
	 * Swapping makes the backed-up character current again and parks the one read after it as
	 * lookahead; only one character can be pending.
	 */
	private void undo() {
		if (!hasLookAhead) {
			swapStates();
			hasLookAhead = true;
		} else {
			throw new IllegalStateException("Cannot undo more than one character!");
		}
	}

	private void nextChar() throws TokenizerException {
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

	private void next() throws TokenizerException {
		while (true) {
			boolean readMore = false;
			nextChar();

			if (scope == Scope.Normal) {
				if (current() == '\'') {
					scope = Scope.Character;
				} else if (current() == '\"') {
					scope = Scope.String;
				} else if (current() == '/') {
					backup();
					nextChar();
					if (current() == '/') {
						// Reads with nextChar, not next, so quotes inside the comment do not
						// change scope.
						while (!(current() == NL || current() == EOS)) {
							nextChar();
						}
					} else if (current() == '*') {
						nextChar();
						while (true) {
							if (current() == EOS) {
								break;
							} else if (current() == '*') {
								backup();
								nextChar();
								if (current() == '/') {
									readMore = true;
									break;
								}
							} else {
								nextChar();
							}
						}
					} else {
						// Plain slash: restore it as current and keep the character after it
						// pending.
						undo();
					}
				} else if (current() == '\\') {
					backup();
					nextChar();
					// At end of input the backslash is dropped and EOS returned.
					if (current() != EOS) {
						if (current() == NL) {
							readMore = true;
						} else {
							undo();
						}
					}
				}
			} else if (scope == Scope.Character) {
				// The character after a backslash is skipped, so an escaped quote does not end the
				// literal.
				if (escapeSequence) {
					escapeSequence = false;
				} else if (current() == '\\') {
					escapeSequence = true;
				} else if (current() == '\'') {
					scope = Scope.Normal;
				}
			} else {
				if (escapeSequence) {
					escapeSequence = false;
				} else if (current() == '\\') {
					escapeSequence = true;
				} else if (current() == '\"') {
					scope = Scope.Normal;
				}
			}

			if (!readMore) {
				break;
			}
		}
	}

	private void append(StringBuilder builder) throws TokenizerException {
		builder.append((char)current());
		next();
	}

	public void parse(Reader reader, Map<String, String> defines) throws TokenizerException {
		this.reader = new PosTrackingReader(reader);
		this.result = defines;
		this.next();
		while (current() != EOS) {
			parseLine();
		}
	}

	private void parseLine() throws TokenizerException {
		skipWhiteSpaces();
		// is consumes matching characters as it goes, so on a mismatch the rest of the line is
		// simply skipped.
		if (is("#define")) {
			skipWhiteSpaces();
			String name = readMacroName();
			skipWhiteSpaces();
			String value = readMacroValue();
			// Later definitions of the same name overwrite earlier ones; a bare '#define' stores
			// an empty name and value.
			result.put(name, value);
		}
		skipToEndOfLine();
		if (current() == NL) {
			next();
		}
	}

	/**
	 * For function-like macros the parameter list becomes part of the name, e.g. 'MAX(a, b) ...'
	 * gives name 'MAX(a, b)'; an unclosed list stops at the line end.
	 */
	private String readMacroName() throws TokenizerException {
		StringBuilder name = new StringBuilder();
		while (!isWhiteSpace() && current() != '(' && current() != NL && current() != EOS) {
			append(name);
		}
		if (current() == '(') {
			append(name);
			while (current() != ')' && current() != NL && current() != EOS) {
				append(name);
			}
			if (current() == ')') {
				name.append(')');
				next();
			}
		}
		return name.toString();
	}

	/**
	 * Takes the rest of the logical line verbatim, so '#define A 1 // c' gives '1 ' with its
	 * trailing space.
	 */
	private String readMacroValue() throws TokenizerException {
		StringBuilder value = new StringBuilder();
		while (current() != NL && current() != EOS) {
			append(value);
		}
		return value.toString();
	}

	private boolean is(String text) throws TokenizerException {
		for (int i = 0; i < text.length(); ++i) {
			if (current() != text.charAt(i)) {
				return false;
			}
			next();
		}
		return true;
	}

	private boolean isWhiteSpace() {
		return current() == ' ' || current() == '\t';
	}

	private void skipWhiteSpaces() throws TokenizerException {
		while (isWhiteSpace()) {
			next();
		}
	}

	private void skipToEndOfLine() throws TokenizerException {
		while (current() != NL && current() != EOS) {
			next();
		}
	}

	private void error(String message) {
		System.err.println(message);
	}
}
