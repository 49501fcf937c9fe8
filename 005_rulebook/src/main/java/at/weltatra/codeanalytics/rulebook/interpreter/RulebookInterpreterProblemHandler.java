/*
 * Passes interpreter problems to the inherited ProblemHandler, reporting each distinct message
 * text only once. A repeat of the same text is dropped even when it comes from another line, so
 * the first line reported is the one kept.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemHandler;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;

import java.util.HashSet;
import java.util.Set;

public class RulebookInterpreterProblemHandler extends ProblemHandler {

	/**
	 * problems are reported only once even if they occur more frequently
	 */
	private Set<String> allProblems = new HashSet<>();
	
	public RulebookInterpreterProblemHandler(ProblemList problems) {
		super(problems);
	}
	
	private void handle(String problemText,int lineNumber) {
		// Deduplication is keyed on the text alone, not on the line number.
		if (!allProblems.contains(problemText)) {
			allProblems.add(problemText);
		    Problem p = createProblem(problemText, lineNumber);
		    handle(p);
		}
	}

	private Problem createProblem(String problemText, int lineNumber) {
		return new Problem (problemText,lineNumber);
	}

	public void wrongSwitchStatement(String sourceCode, int line) {
		String msg = "Cannot interprete switch/select statement for non-boolean, non-number value.";
		handle(msg, line);
	}
	public void undefinedRule(String functionName, String caller,int startLine 
			,String fileName) {
		// Because the caller and file are part of the text, the same unknown function is reported
		// once per caller and file.
		String msg = String.format("Unknown function or array '%s' in function/subroutine %s  " //$NON-NLS-1$
				+ "in File %s", functionName, caller, fileName); //$NON-NLS-1$
		handle(msg, startLine);
	}
	public void undefinedRule(String functionName) {
		String msg = String.format("Unknown function or array '%s'", functionName); //$NON-NLS-1$
		// -1 is passed as the line because no source line is known here.
		handle(msg,-1);
	}
}
