package at.weltatra.codeanalytics.rulebook.doc.parser;

public class SymbolTableCommentParser extends CommentParser {

    public SymbolTableCommentParser(ICommentHandler handler) {
        super(handler);
    }

    @Override
    public void handleLine(int lineNumber, String line) {
        if (line.length() == 0) {
            return;
        }

        // each non-empty line is handled as a comment block
        handleCommentBlock(lineNumber, line);
    }
}
