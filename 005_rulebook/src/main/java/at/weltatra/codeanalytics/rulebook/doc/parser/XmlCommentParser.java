/*
 * Extracts XML comment text line by line and forwards it to the handler as inline comments,
 * line-level block comments or whole multi-line comments. Single-line comments, and comments that
 * follow markup, are handled within one call. A comment left open switches the parser into
 * continuation mode. In that mode each following line is appended to a shared builder until the
 * closing marker; the joined text is then reported and all state is reset through initStates.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

public class XmlCommentParser extends CommentParser {

    private static final String COMMENT_START = "<!--";
    private static final String COMMENT_END = "-->";

    private static final boolean LEADING_NEW_LINE = true;
    private static final boolean NO_NEW_LINE = false;

    final boolean newLineInBlockComment;

    private boolean isContinousComment = false;

    private StringBuilder commentBlock;

    public XmlCommentParser(ICommentHandler handler) {
        super(handler);

        // This handler feature decides whether continuation lines are joined with line separators
        // or with single spaces.
        this.newLineInBlockComment = handler.getFeature("NewLineInBlockComments");
    }

    protected void initStates() {
        isContinousComment = false;
        commentBlock = null;
        super.initStates();
    }

    /**
     * Checks the inclusive range begin..end. When end is below begin, as in 0..-1 for a comment at
     * column 0, the loop does not run and the method returns true.
     */
    private static boolean checkWhitespaces(String line, int begin, int end) {
        for (int i = begin; i <= end; i++) {
            if (!Character.isWhitespace(line.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void handleLine(int lineNumber, String line) {

        // Empty lines are skipped entirely, so they neither end a block nor add to it, and inside
        // a continuation block they are not counted in the line counters.
        if (line.length() == 0) {
            return;
        }

        if (!isContinousComment) {

            int start = line.indexOf(COMMENT_START);
            if (start >= 0) // note: either inline or start of a block comment
            {
                String comment = line.substring(start).trim();
                boolean isStartOfContinousComment = false;

                if (comment.endsWith(COMMENT_END)) {
                    // handle single line comment
                    isContinousComment = false;
                    comment = comment.substring(0, comment.length() - COMMENT_END.length()).trim();
                } else {
                    // begin with comment block
                    isContinousComment = true;
                    isStartOfContinousComment = true;
                    commentBlock = new StringBuilder();
                }

                comment = extractCommentText(comment);

                boolean onlyBlanksBeforeComment = checkWhitespaces(line, 0, start - 1); // check for whitespace-only prefix

                if (!onlyBlanksBeforeComment && !isContinousComment) // found inline comment preceded by other content
                {
                    flushBlockComment();
                    handleInlineComment(lineNumber, comment);
                } else if (isStartOfContinousComment) {
                    if (lastLineComment != null) {
                        buildBlockComment(lineNumber + 1, comment, onlyBlanksBeforeComment);
                    }
                    // force block start - but only if it's a continuous block
                    buildBlockComment(lineNumber, comment, onlyBlanksBeforeComment);

                    isContinousComment = true;
                    if (commentBlock == null) {
                        commentBlock = new StringBuilder();
                    }
                    appendComment(comment, NO_NEW_LINE);
                } else {
                    buildBlockComment(lineNumber, comment, onlyBlanksBeforeComment);
                }
            }
        } else {
            // Both counters advance on every continuation line so that the block's first line can
            // be derived at the end. For example, a length of 3 and a last line of 12 gives 12 - 3
            // + 1 = 10.
            lastLineCommentLength++;
            lastLineCommentLineNumber++;

            int start = line.indexOf(COMMENT_END);

            boolean endOfBlock = (start >= 0);

            // Any text after the closing marker on the same line is dropped.
            String comment = endOfBlock ? line.substring(0, start) : line;

            // remove leading/trailing white space
            comment = extractCommentText(comment.trim());

            if (endOfBlock) {
                isContinousComment = false;
                appendComment(comment, LEADING_NEW_LINE);
                handleCommentBlock(lastLineCommentLineNumber - lastLineCommentLength + 1, commentBlock.toString());
                // This sets the builder back to null, so the next block must create its own
                // builder before appending.
                initStates(); // reset counters and builder
            } else {
                appendComment(comment, LEADING_NEW_LINE);
            }
        }
    }

    protected String extractCommentText(String comment) {
        if (comment.startsWith(COMMENT_START)) {
            return comment.substring(COMMENT_START.length(), comment.length()).trim();
        }
        return comment;
    }

    /**
     * Without the NewLineInBlockComments feature, a space is inserted only when both the new piece
     * and the collected text are non-empty. For example, "a", then "", then "b" gives "a b".
     */
    private void appendComment(String comment, boolean appendAfterNewLine) {
        if (appendAfterNewLine) {
            if (newLineInBlockComment) {
                commentBlock.append(System.lineSeparator());
            } else if (!comment.isEmpty() && commentBlock.length() != 0) {
                commentBlock.append(" ");
            }
        }
        commentBlock.append(comment);
    }
}
