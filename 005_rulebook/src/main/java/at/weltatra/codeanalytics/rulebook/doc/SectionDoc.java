/*
 * Heading paragraph with a level and an optional bookmark; the level defaults to 1, and the
 * constants name levels 1 to 4.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class SectionDoc extends ParagraphDoc {

    public static final int HEADING_LEVEL_1 = 1;
    public static final int HEADING_LEVEL_2 = 2;
    public static final int HEADING_LEVEL_3 = 3;
    public static final int HEADING_LEVEL_4 = 4;

    private int level = HEADING_LEVEL_1;
    private String bookmark;

    public SectionDoc(int lineNumber, String textContent) {
        super(lineNumber, textContent);
    }

    /**
     * The level is stored as given, without any range check.
     */
    public SectionDoc(int lineNumber, String textContent, int level) {
        this(lineNumber, textContent);
        this.level = level;
    }

    /**
     * Only level 2 counts; RuleDoc.getParentSection relies on this to skip subsections.
     */
    public boolean isSubSection() {
        return level == HEADING_LEVEL_2;
    }

    public int getLevel() {
        return this.level;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public String getBookmark() {
        return bookmark;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        result.append("@");
        for (int i = 1; i < level; i++) {
            result.append("sub");
        }
        result.append("section ");
        result.append(getTextContent());
        result.append(": ");
        result.append(getLineNumber());
        result.append("\n");

        return result.toString();
    }

}
