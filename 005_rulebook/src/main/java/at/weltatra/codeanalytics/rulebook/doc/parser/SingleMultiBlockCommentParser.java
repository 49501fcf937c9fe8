/*
 * Splits source lines into comments using token lists supplied by subclasses, and reports them to
 * the inherited handler methods. Consecutive comment-only lines are buffered and joined into one
 * block; a block comment left open is buffered until a line contains an end token. A comment that
 * follows code is reported as an inline comment at once. Outside a block, an empty line or a line
 * without a token flushes the buffers, and close() flushes the rest.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public abstract class SingleMultiBlockCommentParser extends CommentParser {

    /**
     * These getters run from field initialisers, after the super constructor returns but before
     * any subclass field is set, so overrides must not rely on subclass state.
     */
    private final List<String> singleLineCommentBeginTokens = getSingleLineCommentBeginTokens();
    private final List<String> multiLineCommentBeginTokens = getMultiLineCommentBeginTokens();
    private final List<String> multiLineCommentEndTokens = getMultiLineCommentEndTokens();

    private final Pattern whitespacesOnlyPattern = Pattern.compile("\\s+");

    private final List<String> commentBeginTokens = new ArrayList<>();
    private final List<String> commentEndTokens = new ArrayList<>();

    /**
     * Chosen once from the handler's NewLineInBlockComments feature: true joins block-comment
     * lines with the line separator, false joins them with a single space.
     */
    private final boolean newLineInBlockComment;

    /**
     * At most one of these buffers is non-empty at a time: a block is opened only after
     * single-line comments are flushed, and those are collected only while no block is open.
     */
    private final List<CommentLine> singleLineComments = new ArrayList<>();
    private final List<CommentLine> multiLineComments = new ArrayList<>();

    protected abstract List<String> getSingleLineCommentBeginTokens();

    protected abstract List<String> getMultiLineCommentBeginTokens();

    protected abstract List<String> getMultiLineCommentEndTokens();

    public SingleMultiBlockCommentParser(ICommentHandler handler) {
        super(handler);

        newLineInBlockComment = handler.getFeature("NewLineInBlockComments");

        commentBeginTokens.addAll(singleLineCommentBeginTokens);
        commentBeginTokens.addAll(multiLineCommentBeginTokens);

        commentEndTokens.addAll(multiLineCommentEndTokens);
    }

    public void handleLine(int lineNumber, String line) {
        // Outside a block, an empty line ends the current run of single-line comments; inside a
        // block it is kept as a block line.
        if (line.length() == 0 && multiLineComments.isEmpty()) {
            flushRemainingComments();
            return;
        }

        if (multiLineComments.isEmpty()) {
            findCommentInLine(lineNumber, line);
        } else {
            handleMultilineCommentPart(lineNumber, line);
        }
    }

    private void findCommentInLine(int lineNumber, String line) {
        CommentLine commentLine = extractCommentTextFromLine(lineNumber, line, commentBeginTokens);
        if (commentLine == null) {
            flushRemainingComments();
            return;
        }

        boolean isMultilineComment = !isSingleLineComment(commentLine.currentText) && !isSingleLineBlockComment(commentLine.currentText);

        commentLine.currentText = stripCommentToken(commentLine.currentText);

        if (isMultilineComment) {    // block comment continues in the following lines
            flushCurrentSingleLineComments();  // e.g. flush preceding single line comments
            multiLineComments.add(commentLine);
        } else if (isCommentPrefixWhitespaceOnly(commentLine.prefix)) {   // only whitespace(s) preceding the comment
            singleLineComments.add(commentLine);
        } else {
            flushCurrentSingleLineComments();
            handleInlineComment(commentLine.lineNumber, commentLine.currentText);
        }
    }

    private void flushCurrentSingleLineComments() {
        if (singleLineComments.isEmpty()) {
            return;
        }

        StringBuilder combinedComment = new StringBuilder();
        int combinedCommentLineNumber = singleLineComments.get(0).lineNumber;
        combinedComment.append(
                singleLineComments.stream()
                        .map(c -> c.currentText)
                        .collect(Collectors.joining(System.lineSeparator())));

        handleCommentBlock(combinedCommentLineNumber, combinedComment.toString());
        singleLineComments.clear();
    }

    private void flushCurrentBlockComment() {
        if (multiLineComments.isEmpty()) {
            return;
        }

        StringBuilder combinedComment = new StringBuilder();
        int combinedCommentLineNumber = multiLineComments.get(0).lineNumber;
        if (newLineInBlockComment) {
            combinedComment.append(
                    multiLineComments.stream()
                            .map(c -> c.currentText)
                            .collect(Collectors.joining(System.lineSeparator())));
        } else {
            combinedComment.append(multiLineComments.stream().map(c -> c.currentText).collect(Collectors.joining(" ")));
        }

        handleCommentBlock(combinedCommentLineNumber, combinedComment.toString());
        multiLineComments.clear();
    }

    private void handleMultilineCommentPart(int lineNumber, String line) {
        CommentLine commentLine = getMultilineCommentPart(lineNumber, line);
        // originalText is the whole line, so a begin token is stripped only when the line starts
        // with it, and any text after an end token is dropped.
        commentLine.currentText = stripCommentToken(commentLine.originalText);
        multiLineComments.add(commentLine);

        // The raw line is checked, so the block ends on the first line containing any end token;
        // until then, only close() ends it.
        if (containsEndCommentToken(line)) {
            flushCurrentBlockComment();
        }
    }

    protected boolean containsEndCommentToken(String line) {
        for (String endCommentToken: commentEndTokens){
            if (line.contains(endCommentToken)){
                return true;
            }
        }
        return false;
    }

    protected CommentLine getMultilineCommentPart(int lineNumber, String line) {
        return new CommentLine(lineNumber, line, line);
    }

    protected CommentLine extractCommentTextFromLine(int lineNumber, String line, List<String> commentBeginTokens) {
        int commentStartIndex = getCommentStartIndex(line, commentBeginTokens);

        if (commentStartIndex < 0) {
            return null;
        }

        // For 'x = 1; // note' with token '//', the prefix is 'x = 1; ' and the text keeps the
        // token: '// note'.
        String commentPrefix = line.substring(0, commentStartIndex);
        String commentText = line.substring(commentStartIndex);
        return new CommentLine(lineNumber, commentPrefix, commentText);
    }

    /**
     * Tokens are tried in list order, single-line ones first, and the first token found wins even
     * if another token occurs earlier in the line.
     */
    private int getCommentStartIndex(String line, List<String> commentBeginTokens) {
        int commentStartIndex = -1;
        for (String commentBeginToken : commentBeginTokens) {
            commentStartIndex = line.indexOf(commentBeginToken);
            if (commentStartIndex >= 0) {
                return commentStartIndex;
            }
        }
        return commentStartIndex;
    }

    private boolean isCommentPrefixWhitespaceOnly(String commentPrefix) {
        return commentPrefix.isEmpty() || whitespacesOnlyPattern.matcher(commentPrefix).matches();
    }

    private boolean isSingleLineBlockComment(String comment) {
        return multiLineCommentEndTokens.stream().anyMatch(t -> comment.contains(t));
    }

    private boolean isSingleLineComment(String comment) {
        return singleLineCommentBeginTokens.stream().anyMatch(t -> comment.startsWith(t));
    }

    protected String stripCommentToken(String comment) {
        String extractedComment = comment;
        for (String commentBeginToken: commentBeginTokens) {
            if (extractedComment.startsWith(commentBeginToken)) {
                extractedComment = extractedComment.substring(commentBeginToken.length());
            }
        }
        for (String commentEndToken: commentEndTokens) {
            int commentEndTokenIndex = extractedComment.indexOf(commentEndToken);
            if (commentEndTokenIndex >= 0) {
                extractedComment = extractedComment.substring(0, commentEndTokenIndex);
            }
        }

        extractedComment = trimIfRequested(extractedComment);

        return extractedComment;
    }

    private String trimIfRequested(String commentString) {
        if (keepOriginalCommentFormatting) {
            return commentString;
        }
        return commentString.trim();
    }

    /**
     * One comment line in progress: prefix is the text before the begin token, originalText starts
     * at the token, and currentText is replaced by the stripped text.
     */
    protected static class CommentLine {
        final int lineNumber;
        final String prefix;
        final String originalText;
        String currentText;

        public CommentLine(int lineNumber, String prefix, String originalText) {
            this.lineNumber = lineNumber;
            this.prefix = prefix;
            this.originalText = originalText;
            this.currentText = originalText;
        }
    }

    public void close() {
        // Buffered comments are reported before the superclass closes; otherwise a comment at the
        // end of the file would never reach the handler.
        flushRemainingComments();
        super.close();
    }

    private void flushRemainingComments() {
        flushCurrentSingleLineComments();
        flushCurrentBlockComment();
    }
}
