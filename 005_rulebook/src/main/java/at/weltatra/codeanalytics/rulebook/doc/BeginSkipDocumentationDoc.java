/*
 * Holds a skipped documentation range: a fixed start line, an end line set later, and a profile
 * condition that test delegates to.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class BeginSkipDocumentationDoc {

    private final int startLineNumber;
    private final ProfileCondition condition;
    private int endLineNumber;

    public BeginSkipDocumentationDoc(int startLineNumber, ProfileCondition condition) {
        this.startLineNumber = startLineNumber;
        this.condition = condition;
        // Until setEndLineNumber is called, the range ends on its start line.
        this.endLineNumber = startLineNumber;
    }

    public int getStartLineNumber() {
        return startLineNumber;
    }

    public int getEndLineNumber() {
        return endLineNumber;
    }

    public void setEndLineNumber(int endLineNumber) {
        this.endLineNumber = endLineNumber;
    }

    public boolean test(String profile) {
        return condition.test(profile);
    }
}
