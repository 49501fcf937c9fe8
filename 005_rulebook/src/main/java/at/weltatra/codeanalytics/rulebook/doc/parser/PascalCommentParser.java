/*
 * Configures the shared single- and multi-line comment parser for Pascal sources by supplying its
 * delimiter tokens: double slash for line comments, and two bracket styles that open and close
 * block comments.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import java.util.Arrays;
import java.util.List;

public class PascalCommentParser extends SingleMultiBlockCommentParser {

    public PascalCommentParser(ICommentHandler handler) {
        super(handler);
    }

    @Override
    protected List<String> getSingleLineCommentBeginTokens() {
        return Arrays.asList("//");
    }

    @Override
    protected List<String> getMultiLineCommentBeginTokens() {
        return Arrays.asList("(*", "{");
    }

    @Override
    protected List<String> getMultiLineCommentEndTokens() {
        return Arrays.asList("*)", "}");
    }
}
