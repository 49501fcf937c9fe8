/*
 * Collects PL/I comment text line by line into block comments for the handler. A flag carries
 * across calls whether a multi-line comment is open. Lines that open a comment or lie inside one
 * feed buildBlockComment, and any other code line flushes the pending block.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

public class PliCommentParser extends CommentParser {

    private boolean inBlockComment = false;

    public PliCommentParser(ICommentHandler handler) {
        super(handler);
    }

    protected void initStates() {
        super.initStates();
        inBlockComment = false;
    }

    /**
     * Empty lines return before trimming, so they neither extend nor flush a block. A
     * whitespace-only line is trimmed to empty and, outside a comment, flushes.
     */
    public void handleLine(int lineNumber, String line) {
        if (line.length() == 0) {
            return;
        }

        line = line.trim();

        if (inBlockComment) {
            buildBlockComment(lineNumber, lineToComment(line), true);
            if (isEndComment(line)) {
                inBlockComment = false;
                flushBlockComment();
            }
        } // Not currently in comment block
        else {
            if (isSingleLineComment(line)) {
                buildBlockComment(lineNumber, lineToComment(line), true);
            } else if (isStartComment(line)) {
                buildBlockComment(lineNumber, lineToComment(line), true);
                inBlockComment = true;
            } else {
                flushBlockComment();
            }
        }
    }

    // Transform the given line to a comment line format and return the result
    private String lineToComment(String line) {
        if (isEndComment(line)) {
            // Strip out '*/'
            line = line.substring(0, line.length() - 2);
        }
        if (isStartComment(line)) {
            // Strip out '/*'
            line = line.substring(2);
        }
        // Indent the comment text
        return "       " + line;
    }

    private boolean isEndComment(String line) {
        return line.endsWith("*/");
    }

    private boolean isStartComment(String line) {
        return line.startsWith("/*");
    }

    private boolean isSingleLineComment(String line) {
        return line.startsWith("/*") && line.endsWith("*/");
    }
}
