package at.weltatra.codeanalytics.rulebook.doc.parser;

public class StructuredTextCommentParser extends CommentParser {

    public StructuredTextCommentParser(ICommentHandler handler) {
        super(handler);
    }

    protected void initStates() {
        super.initStates();
    }

    public void close() {
        super.close();
    }

    public void handleLine(int lineNumber, String line) {
        if (line.length() == 0) {
            return;
        }

        // commentary lines starting with 'C' or '*'
        if (line.charAt(0) == 'C' || line.charAt(0) == '*') {
            String comment = line.substring(1);
            buildBlockComment(lineNumber, comment, true);
            return;
        }

        // detect (*...*) comments
        boolean onlyBlanksBeforeComment = true;

        int i;
        for (i = 0; i < line.length() - 1 && !(line.charAt(i) == '(' && line.charAt(i + 1) == '*'); i++) {
            onlyBlanksBeforeComment &= Character.isWhitespace(line.charAt(i));
        }

        if (i < line.length() - 1) {
            // found a (*
            String comment = line.substring(i + 2);

            // handles (*>...*) comments (Action ST code)
            if (comment.startsWith(">")) {
                comment = comment.substring(1);
            }

            comment = comment.trim();

            // handles single line (* ... *) comments
            if (comment.endsWith("*)")) {
                comment = comment.substring(0, comment.length() - 2);
            }

            if (!onlyBlanksBeforeComment) {
                handleInlineComment(lineNumber, comment);
            } else {
                // pass a block comment, which can span multiple lines
                // single commentary lines are handled with block comments
                buildBlockComment(lineNumber, comment, onlyBlanksBeforeComment);
            }
        }
    }
}
