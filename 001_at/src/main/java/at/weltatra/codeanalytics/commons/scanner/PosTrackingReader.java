/*
 * Wraps a Reader, returning one character per call with its 1-based line and column; a lone CR and
 * a CR LF pair both come back as one '\n'.
 */
package at.weltatra.codeanalytics.commons.scanner;

import java.io.IOException;
import java.io.Reader;

public class PosTrackingReader {

	private final Reader reader;
	private int ch;
	private int nextCh;
	private int line;
	private int column;

	public PosTrackingReader(Reader reader) {
		this.reader = reader;
		this.line = 1;
		this.column = 0;
		this.nextCh = -1;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public int read() throws IOException {
		// The line count moves on only at the call after a '\n', so the newline itself keeps the
		// position of the line it ends.
		if (ch == '\n') {
			line += 1;
			column = 0;
		}
		column += 1;

		if (nextCh != -1) {
			ch = nextCh;
			nextCh = -1;
		} else {
			ch = reader.read();
		}

		if (ch == '\r') {
			ch = reader.read();
			if (ch != '\n') {
				nextCh = ch;
				ch = '\n';
			}
		}

		return ch;
	}
}
