/*
 * A paragraph with empty text that marks a page break at its line.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class NewPageDoc extends ParagraphDoc {

    public NewPageDoc(int lineNumber) {
        super(lineNumber,"");
    }
}
