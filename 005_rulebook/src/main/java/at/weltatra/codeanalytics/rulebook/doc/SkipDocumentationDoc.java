/*
 * Records where a skip-documentation directive appeared, the nextTag flag given at construction,
 * and the profile condition it applies under. test delegates to that ProfileCondition, so a
 * condition without profiles matches every profile.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class SkipDocumentationDoc {

    public static final String PARAMETER_TAG = "tag";

    private final int lineNumber;
    private final ProfileCondition condition;

    private boolean nextTag;

    public SkipDocumentationDoc(int lineNumber, ProfileCondition condition, boolean nextTag) {
        this.lineNumber = lineNumber;
        this.condition = condition;
        this.nextTag = nextTag;
    }

    public int getLineNumber() {
        return this.lineNumber;
    }

    public boolean nextTag() {
        return this.nextTag;
    }

    public boolean test(String profile) {
        return condition.test(profile);
    }
}
