package at.weltatra.codeanalytics.rulebook.doc.parser;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;

/**
 * Simple reader for FORTRAN fixed format sources whose line number counts
 * only lines that are not continuation lines.
 * 
 */
public class FortranLineNumberReader extends LineNumberReader {

	/** The TAB character to be used */
	private static final char TAB = '\t';
	/** The real line number of the matching source file */
	private int lineNumber;

	public FortranLineNumberReader(Reader in) {
		super(in);
	}

	@Override
	public String readLine() throws IOException {
		// The line number is increased only for lines which are not a
		// FORTRAN line continuation.
		String line = super.readLine();
		if (line != null && !isContinuedLine(line)) {
			lineNumber++;
		}
		return line;
	}

	@Override
	public int getLineNumber() {
		return lineNumber;
	}

	/**
	 * Determines if the line is a continuation line, that is a TAB (\t) within
	 * the first five characters is followed by "1" through "9".
	 * 
	 * @param line
	 *            line to check
	 * @return <code>true</code> if the line is at least six characters long,
	 *         is no comment and the first TAB within the first five
	 *         characters is followed by a digit "1" through "9".
	 */
	private boolean isContinuedLine(String line) {
		if (line.length() < 6) {
			return false;
		}
		if (isFixedComment(line)) {
			return false;
		}
		if (isFreeComment(line)) {
			return false;
		}

		char[] ch = line.toCharArray();
		for (int i = 0; i < 5; i++) {
			if (ch[i] == TAB) {
				return ('1' <= ch[i + 1]) && (ch[i + 1] <= '9');
			}
		}
		return false;
	}

	/**
	 * Checks if the line is a comment in Free Source Form, that is the first
	 * character after blanks and tabs is a "!".
	 * 
	 * @param line
	 *            The line for which to check if this is a free comment.
	 * @return is comment of Free Source Form.
	 */
	private boolean isFreeComment(String line) {
		char[] ch = line.toCharArray();
		int i = 0;
		while (i < ch.length && (ch[i] == ' ' || ch[i] == '\t')) {
			i++;
		}
		if (i < ch.length){
			return ch[i] == '!';
		}
		else{
			return false;
		}
	}

	/**
	 * Checks if character at the start of a line is a Fortran comment.
	 * 
	 * @param line The line for which to check if this is a fixed comment.
	 * @return true if this is a fixed comment.
	 */
	private boolean isFixedComment(String line) {
		char first = line.charAt(0);
		return ('*' == first) || ('C' == first) || ('c' == first);
	}
}
