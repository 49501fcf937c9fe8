/*
 * Pairs a line number with a ProfileCondition; test hands the profile name straight to that
 * condition and returns its answer.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class OverrideFilterDoc {
    
    private final int lineNumber;
    private final ProfileCondition condition;
    
    public OverrideFilterDoc(int lineNumber, ProfileCondition condition) {
        this.lineNumber = lineNumber;
        this.condition = condition;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public boolean test(String profile) {
        // A null condition throws NullPointerException here.
        return condition.test(profile);
    }

}
