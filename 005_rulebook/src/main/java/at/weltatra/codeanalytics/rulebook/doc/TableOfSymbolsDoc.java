/*
 * A paragraph with empty text at a given line, carrying a scope that stays null until setScope is
 * called.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class TableOfSymbolsDoc extends ParagraphDoc {

    private String scope;

    public TableOfSymbolsDoc(int lineNumber) {
        super(lineNumber, "");
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
