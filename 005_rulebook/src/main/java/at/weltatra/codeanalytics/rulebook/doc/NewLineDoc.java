/*
 * A paragraph with empty text that asks for lineCount line breaks at its line; the count is stored
 * unchecked.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class NewLineDoc extends ParagraphDoc {
    
    private int lineCount;

    public NewLineDoc(int lineNumber,int lineCount) {
        super(lineNumber, "");
        this.lineCount = lineCount;
    }

    public int getLineCount() {
        return lineCount;
    }
    
}
