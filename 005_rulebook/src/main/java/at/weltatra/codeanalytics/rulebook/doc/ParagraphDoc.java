/*
 * Immutable base node holding a source line number and its text, which the subclasses reuse for
 * their own payload.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class ParagraphDoc implements Comparable<ParagraphDoc> {
    
    private final int lineNumber;
    private final String textContent;
    
    public ParagraphDoc(int lineNumber, String textContent) {
        this.lineNumber = lineNumber;
        this.textContent = textContent;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getTextContent() {
        return textContent;
    }

    @Override
    public int compareTo(ParagraphDoc o) {
        return o.lineNumber-lineNumber;
    }

    @Override
    public String toString() {
        return "@p " + textContent + ": " + lineNumber;
    }
}
