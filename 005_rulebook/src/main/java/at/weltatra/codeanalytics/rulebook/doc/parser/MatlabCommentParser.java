package at.weltatra.codeanalytics.rulebook.doc.parser;

/**
 * MATLAB comment parser that parses all full line comments.
 * 
 */
public class MatlabCommentParser extends CommentParser {

	public MatlabCommentParser(ICommentHandler handler) {
		super(handler);
	}

	@Override
	public void handleLine(int lineNumber, String line) {
		if (line.length() == 0) {
			return;
		}

		// full line comment
		if (line.charAt(0) == '%') {
			String comment = line.substring(1);
			buildBlockComment(lineNumber, comment, true);
		} else {
			// only blanks up to the comment
			boolean onlyBlanksBeforeComment = true;
			int i = 0;
			while (i < line.length() - 1 && line.charAt(i) != '%') {
				onlyBlanksBeforeComment &= Character.isWhitespace(line.charAt(i));
				i++;
			}
			// found a comment
			if (i < line.length() - 1) {
				String comment = line.substring(i + 2);
				if (!onlyBlanksBeforeComment) {
					// just handle the comment
					handleInlineComment(lineNumber, comment);
				} else {
					// full line comment
					buildBlockComment(lineNumber, comment, onlyBlanksBeforeComment);
				}
			}
		}
	}

}
