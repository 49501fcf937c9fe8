/*
 * Splits a comment into tokens. Each token starts just after an unescaped tag character and runs
 * to the next one, and any text before the first tag is dropped. A tag preceded by '#' is escaped
 * and stays inside the current token, with the '#' kept.
 */
package rulebook.doc;

import java.util.NoSuchElementException;

public class CommentTokenizer {

	private final String comment;
	private final char tagStartChar;
	/**
	 * Index of the current tag character: -1 if there is none, or the comment length once the last
	 * token has been read.
	 */
	private int cursor;
	private final int maxCursorPosition;

	public CommentTokenizer(String comment, char tagChar) {
		this.comment = comment;
		this.tagStartChar = tagChar;
		cursor = getCursorIndex(0);
		maxCursorPosition = comment.length();
	}

	private int getCursorIndex(int startIndex) {
		int tagStartIndex = this.comment.indexOf(tagStartChar, startIndex);
		int escapeIndex = this.comment.indexOf("#" + tagStartChar, startIndex);
		if (escapeIndex != -1 && escapeIndex + 1 == tagStartIndex) {
			// found escaped tag start
			return getCursorIndex(tagStartIndex + 1);
		}
		return tagStartIndex;
	}
	
	public boolean hasMoreTokens() {
		if (cursor == -1) {
			return false;
		}
		if (cursor >= maxCursorPosition) {
			return false;
		}
		return true;
	}
	
	public String nextToken() {
		if (!hasMoreTokens()) {
			throw new NoSuchElementException();
		}
		// For "@a text@b" with '@', the cursor starts at 0 and next is 7, giving token "a text";
		// the last call yields "b" and moves the cursor to the end.
		int next = getCursorIndex(cursor + 1);
		String token; 
		if (next == -1) {
			token = comment.substring(cursor+1);
			cursor = maxCursorPosition;
		} else {
			token = comment.substring(cursor+1, getBreakingIndex(cursor+1));
			cursor = next;
		}
		return token;
	}

	private int getBreakingIndex(int startIndex) {
		int tagStartIndex = this.comment.indexOf(tagStartChar, startIndex);
		int escapeIndex = this.comment.indexOf("#" + tagStartChar, startIndex);
		if (tagStartIndex == -1) {
			// no more tags found
			return startIndex;
		}
		if (escapeIndex != -1 && escapeIndex < tagStartIndex) {
			// escaped tag start before actual one found
			return getBreakingIndex(tagStartIndex + 1);
		}
		return tagStartIndex;
	}
}
