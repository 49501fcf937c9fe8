package at.weltatra.codeanalytics.frontend.common;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.CompilationUnit;

/**
 * Exposes the result of an parse-process.
 */
public class ParseResult {

    private final ProblemList problemList;
    private final CompilationUnit compilationUnit;

    /**
     * Constructor.
     *
     * @param problemList     The list of problems.
     * @param compilationUnit The extracted compilation unit.
     */
    public ParseResult(ProblemList problemList, CompilationUnit compilationUnit) {
        this.problemList = problemList;
        this.compilationUnit = compilationUnit;
    }

    /**
     * Gets the error-count.
     *
     * @return The error-count.
     */
    public int getErrorCount() {
        return this.problemList.size();
    }

    /**
     * Gets the extracted compilation unit.
     *
     * @return The extracted compilation unit.
     */
    public CompilationUnit getCompilationUnit() {
        return this.compilationUnit;
    }

    /**
     * Gets the list of problems.
     *
     * @return The list of problems.
     */
    public ProblemList getProblemList() {
        return this.problemList;
    }
}
