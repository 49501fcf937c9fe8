/*
 * Splits a string into consecutive tokens passed to a consumer: text runs without line breaks, and
 * line-break tokens with their offsets. For "ab\r\ncd" it emits text "ab" at 0, a break at 2, then
 * "cd" at 4.
 */
package at.weltatra.codeanalytics.commons.util;

import java.util.function.Consumer;

public class LineTokenizer {

	public static void separate(	String text, 
									Consumer<LineToken> consumer) {
		
		int start = 0;
		int pos = 0;
		
		int ch = readChar(text,pos); 
		while(true) { 
			int nextCh = -1;
			LineToken t = null;
			if (start == pos && (ch == '\n' || ch == '\r')) {
				
				// *** New Line Detection ***
				if (ch == '\n') {
					t = new LineToken("\r", true, pos);
				} 
				else {
					// A carriage return followed by a line feed forms one break token, and the
					// extra increment skips the feed.
					nextCh = readChar(text, pos + 1); 
					if (nextCh == '\n') {
						t = new LineToken("\r\n", true, pos);
						++pos;
					} 
					else {
						t = new LineToken("\r", true, pos);
					}
				}
				
				// *** Token provided to the outside ***
				consumer.accept(t);

				// *** Eat up ... ***
				++pos;
				start = pos;
			} 
			else {
				
				if (ch == -1 || ch == '\r' || ch == '\n') {
					// Reaching the end with no pending text stops the scan, so empty input emits
					// nothing.
					if (start == pos) {

						return;

					} else {
						
						// *** Read text token ***
						t = new LineToken(text.substring(start, pos), false, start);

						// *** Return text token ***
						consumer.accept(t);
						
						// *** Eat ...***
						start = pos;
					}
				}
				
				// *** Read char ***
				else {
					++pos;
				}
			}
			
			// *** Read char ***	
			ch = readChar(text, pos); 
		}	
	}
	
	/**
	 * Returns -1 past the end, which the loop treats as end of input.
	 */
	private static int readChar(String text, int pos) {
		return pos < text.length() ? (int) text.charAt(pos) : -1; 
	}
}
