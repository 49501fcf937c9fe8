package at.weltatra.codeanalytics.rulebook.doc.parser;

/**
 * Cobol comment parser that parses all full line comments.
 * 
 * 
 */
public class CobolCommentParser extends CommentParser {

	public CobolCommentParser(ICommentHandler handler) {
		super(handler);
	}

	@Override
	public void handleLine(int lineNumber, String line) {
		if (line.length() == 0) {
			return;
		}
		if (line.length() > 6 && line.charAt(6) == '*') {
			// full line comment
			String comment = line;
			if (line.length() > 7) {
				// skip the sequence number area and the indicator column
				comment = line.substring(7);
			}
			buildBlockComment(lineNumber, comment, true);
		} else {
			flushBlockComment();
		}
	}

}
