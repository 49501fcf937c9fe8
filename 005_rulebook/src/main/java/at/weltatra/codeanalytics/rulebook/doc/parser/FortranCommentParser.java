package at.weltatra.codeanalytics.rulebook.doc.parser;

/**
 * Fortran comment parser that parses all full line comments.
 * 
 */
public class FortranCommentParser extends CommentParser {

	private boolean fixedFormat = true;

	public FortranCommentParser(ICommentHandler handler) {
		super(handler);
	}

	public void setFixedFormat(boolean fixedFormat) {
		this.fixedFormat = fixedFormat;
	}

	@Override
	public void handleLine(int lineNumber, String line) {
		if (line.length() == 0) {
			return;
		}

		// full line fixed FORTRAN comment
		if (fixedFormat && (line.charAt(0) == 'C' || line.charAt(0) == 'c' || line.charAt(0) == '*')) {
			String comment = line.substring(1);
			buildBlockComment(lineNumber, comment, true);
		} else {
			// only blanks up to the comment
			boolean onlyBlanksBeforeComment = true;
			int i = 0;
			while (i < line.length() && line.charAt(i) != '!') {
				onlyBlanksBeforeComment &= Character.isWhitespace(line.charAt(i));
				i++;
			}
			// found a comment
			if (i < line.length()) {
				String comment = line.substring(i + 1);
				if (comment.startsWith(">")) {
					comment = comment.substring(1);
				}
				if (!onlyBlanksBeforeComment) {
					// just handle the comment
					flushBlockComment();
					handleInlineComment(lineNumber, comment);
				} else {
					// full line comment
					buildBlockComment(lineNumber, comment, onlyBlanksBeforeComment);
				}
			}
		}
	}

}
