/*
 * Contract for a refactoring over GASTM nodes: it has an identifier, reports into a problem list,
 * and runs on a list of syntax objects.
 */
package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;

import java.util.List;

/**
 * Interface for the GASTM Refactorings.
 *
 */
public interface IGastmRefactoring {
	public String getIdentifier();
	public void setProblemReporting(ProblemList problemList);
	public void execute(List<GASTMSyntaxObject> input);
}
