/*
 * Holds an equation's identifier, parameter and line range, with the end line set after
 * construction; instances sort by start line.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class EquationDoc implements Comparable<EquationDoc> {

    private final int startLine;
    private final String identifier;
    private final String parameter;
    private int endLineNumber;

    public EquationDoc(int startLine, String identifier, String parameter) {
        this.startLine = startLine;
        this.identifier = identifier;
        this.parameter = parameter;
        // The end starts at the start line, so an equation whose end is never set spans one line.
        this.endLineNumber = startLine;
    }

    public int getStartLine() {
        return startLine;
    }

    public int getEndLineNumber() {
        return endLineNumber;
    }

    public void setEndLineNumber(int endLineNumber) {
        this.endLineNumber = endLineNumber;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getParameter() {
        return parameter;
    }

    @Override
    public int compareTo(EquationDoc o) {
        // Only startLine counts, so two equations on the same line compare equal even if their
        // identifiers differ.
        return Integer.compare(startLine, o.startLine);
    }
}
