/*
 * Checks that Tokenizer splits text into word, delimiter and string tokens with 1-based line and
 * column, that it skips whitespace and line comments, and that a failing reader is reported with
 * the position reached.
 */
package at.weltatra.codeanalytics.commons.scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TokenizerTest {

	/**
	 * Renders a token as "line:column kind value", so that the whole sequence can be compared as
	 * one list of strings.
	 */
	private static String describe(Token t) {
		return t.line + ":" + t.column + " " + t.kind + " " + t.value;
	}

	@Test
	void splitsTextIntoTokens() throws TokenizerException {
		TokenizerSettings settings = new TokenizerSettings();
		settings.setStringDelimiter('"');
		settings.setLineCommentStart("//");
		settings.setDelimiters("(),");
		Tokenizer tokenizer = new Tokenizer(new StringReader("call(a, \"b c\") // note\n  end"), settings);

		List<String> tokens = new ArrayList<>();
		// The end token stops the loop and is not recorded.
		for (Token t = tokenizer.nextToken(); !t.isEnd(); t = tokenizer.nextToken()) {
			tokens.add(describe(t));
		}

		assertEquals(List.of("1:1 Keyword call", "1:5 Keyword (", "1:6 Keyword a", "1:7 Keyword ,",
				"1:9 String b c", "1:14 Keyword )", "2:3 Keyword end"), tokens);
	}

	@Test
	void readErrorCarriesLineAndColumn() throws TokenizerException {
		// This reader hands out one character per read and throws instead of reporting end of
		// input, so the tokenizer fails only after it has consumed all of "ab\ncd".
		Reader failing = new Reader() {
			private final Reader text = new StringReader("ab\ncd");

			@Override
			public int read(char[] buffer, int offset, int length) throws IOException {
				int n = text.read(buffer, offset, Math.min(length, 1));
				if (n < 0) {
					throw new IOException("disk gone");
				}
				return n;
			}

			@Override
			public void close() {
			}
		};
		Tokenizer tokenizer = new Tokenizer(failing, new TokenizerSettings());
		assertEquals("ab", tokenizer.nextToken().value);

		TokenizerException e = assertThrows(TokenizerException.class, tokenizer::nextToken);

		assertEquals(2, e.getLine());
		assertEquals(2, e.getColumn());
		assertEquals("Read error", e.getMessage());
	}
}
