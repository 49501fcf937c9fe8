/*
 * Tracks how deeply an open algorithm scope is nested and turns that depth into leading spaces,
 * two per level. The static helpers find the current AlgorithmScope through getCurrentScope and do
 * nothing when it yields null.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import java.util.Collections;

public class AlgorithmScope extends SingleInstanceDocumentationScope<AlgorithmScope> {

    /**
     * Starts at zero for each new scope. getIndentation repeats two spaces this many times, so
     * level 3 gives six spaces.
     */
    private int indentationLevel = 0;

    protected AlgorithmScope() {
        super();
    }

    public int getIndentationLevel() {
        return indentationLevel;
    }

    public static void incrementIndentationLevel() {
        AlgorithmScope algorithmScope = getCurrentScope(AlgorithmScope.class);
        if (algorithmScope != null) {
            algorithmScope.indentationLevel++;
        }
    }

    public static void decrementIndentationLevel() {
        AlgorithmScope algorithmScope = getCurrentScope(AlgorithmScope.class);
        if (algorithmScope != null) {
            algorithmScope.indentationLevel--;
        }
    }

    public static String getIndentation() {
        AlgorithmScope algorithmScope = getCurrentScope(AlgorithmScope.class);
        if (algorithmScope != null) {
            // If decrements outnumber increments, the level becomes negative and
            // Collections.nCopies throws IllegalArgumentException.
            return String.join("", Collections.nCopies(algorithmScope.indentationLevel, "\u0020\u0020"));
        }
        return "";
    }

    public static AlgorithmScope create() {
        return new AlgorithmScope();
    }

    public static boolean isOpen() {
        return isOpen(AlgorithmScope.class);
    }
}
