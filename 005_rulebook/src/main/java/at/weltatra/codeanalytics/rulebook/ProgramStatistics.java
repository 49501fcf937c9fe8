/*
 * Holds a single mutable file counter and has no logic of its own.
 */
package at.weltatra.codeanalytics.rulebook;

public class ProgramStatistics {

    public int fileCount;
}
