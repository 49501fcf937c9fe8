/*
 * Declares a contract for exporting a rulebook to a file path, with separate methods for passing
 * in generator configuration and a problem list.
 */
package at.weltatra.codeanalytics.rulebook.facade;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;

/**
 * An exporter creates files for a given rulebook.
 */
public interface IRulebookExporter
{
    /**
     * Returns nothing, so any output from an implementation appears as files or other side
     * effects.
     */
    public void export(Rulebook rulebook, String filepath);

    public void configure(RuleBookGeneratorConfiguration configuration);

    public void setProblems(ProblemList problems);
}
