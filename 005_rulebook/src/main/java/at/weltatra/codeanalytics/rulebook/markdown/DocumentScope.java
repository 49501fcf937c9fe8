/*
 * Holds the RBDocument being rendered while the document scope is open, with static helpers to
 * find the current scope or test whether one is open.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.ast.RBDocument;

public class DocumentScope extends SingleInstanceDocumentationScope<DocumentScope> {

    private final RBDocument ruleBook;

    protected DocumentScope(final RBDocument document) {
        super();
        ruleBook = document;
    }

    public static DocumentScope create(final RBDocument document) {
        return new DocumentScope(document);
    }

    /**
     * The lookup is keyed by DocumentScope.class, and the registry keys by getClass(), so an open
     * instance of a subclass would not be found here.
     */
    public static DocumentScope getCurrentScope() {
        return getCurrentScope(DocumentScope.class);
    }

    public static boolean isOpen() {
        return isOpen(DocumentScope.class);
    }

    public RBDocument getRuleBook() {
        return ruleBook;
    }
}
