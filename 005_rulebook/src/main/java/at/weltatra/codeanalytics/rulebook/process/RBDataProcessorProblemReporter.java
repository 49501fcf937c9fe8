/*
 * Collects problems found while processing rulebook plot and variable-plot tags, each turned into
 * a message for the user. Every public method formats its own message text and passes it, with an
 * RBSourceLocation, to the private handle, which builds a Problem at the location's start line,
 * sets its origin file and the "rulebook" category, then passes it to the inherited
 * handle(Problem). The ProblemList given to the constructor goes to the superclass, so all reports
 * from one reporter go to that handler.
 */
package at.weltatra.codeanalytics.rulebook.process;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemHandler;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.FunctionCallerException;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;

import java.io.File;
import java.util.Set;

public class RBDataProcessorProblemReporter extends ProblemHandler {

	/**
	 * Category stamped on every problem raised here, since every public method goes through
	 * handle(String, RBSourceLocation).
	 */
	private static final String RULE_BOOK_CATEGORY = "rulebook";

	public RBDataProcessorProblemReporter(ProblemList problems) {
		super(problems);
	}

	private Problem createProblem(String problemText, int lineNumber) {
		return new Problem(problemText, lineNumber);
	}

	/**
	 * sourceLocation is dereferenced, so it must not be null; only its start line is kept, and its
	 * file name becomes the problem's origin File.
	 */
	private void handle(String problemText, RBSourceLocation sourceLocation) {
		Problem p = createProblem(problemText, sourceLocation.getStartLine());
		p.setOrigin(new File(sourceLocation.getFileName()));
		p.setCategory(RULE_BOOK_CATEGORY);
		handle(p);
	}

	public void plotFunctionNotFound(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String.format(
				"unknown function '%s' in plot tag", functionName);
		handle(text, sourceLocation);
	}

	public void plotFunctionHasNoParameter(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String.format(
				"function '%s' in plot tag has no parameter", functionName);
		handle(text, sourceLocation);
	}
	
	/**
	 * Unlike the other messages, this text also repeats the start line, which the Problem carries
	 * separately as well.
	 */
	public void plotTagHasNoParameter(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String.format(
				"plot tag has no parameter %s in Line %d", functionName, sourceLocation.getStartLine());
		handle(text, sourceLocation);
	}

	public void plotFunctionHasTwoOrMoreParameters(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String.format(
				"function '%s' in plot tag has two or more parameters",
				functionName);
		handle(text, sourceLocation);
	}

	public void noDescriptionFoundForDiagram(RBSourceLocation sourceLocation) {
		String text = String.format(
				"no x-axis description found for diagram");
		handle(text, sourceLocation);
	}

	public void plotHasWrongNumberOfParameters(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String.format(
				"wrong number of parameters for function '%s' in plot",
				functionName);
		handle(text, sourceLocation);
	}

	public void plotHasNoRangeParameter(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String
				.format("no range provided for any of the parameters for function '%s' in plot",
						functionName);
		handle(text, sourceLocation);
	}

	public void plotHasTwoOrMoreRangeParameters(RBSourceLocation sourceLocation) {
		String text = String.format("plot has too many range parameters");
		handle(text, sourceLocation);
	}

	public void yValueIsNull(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String
				.format("the y values are null for function '%s'",
						functionName);
		handle(text, sourceLocation);
	}

	/**
	 * Any parameter that is not an RBPlotValueParameter is cast to RBPlotRangeParameter, so the
	 * caller must pass one of these two kinds or the cast throws ClassCastException.
	 */
	public void plotParamIdentifierNotSet(RBPlotParameter param,
			RBSourceLocation sourceLocation) {

		String text = null;
		if (param instanceof RBPlotValueParameter)
			text = String.format(
					"identifier not set for plot parameter value '%s' ",
					((RBPlotValueParameter) param).getValue());// value
		else
			text = String.format(
					"identifier not set for plot range parameter '%s':'%s'",
					((RBPlotRangeParameter) param).getLowerBound(),
					((RBPlotRangeParameter) param).getUpperBound());// range

		handle(text, sourceLocation);

	}

	public void plotNotAllIdentifiersSet(String functionName,
			RBSourceLocation sourceLocation) {
		String text = String.format(
				"identifier not set for all plot parameters '%s'", functionName);
		handle(text, sourceLocation);
	}

	public void handleException(FunctionCallerException e,
			RBSourceLocation sourceLocation) {
		// The exception's message is used as the problem text, so the wording comes from wherever
		// the exception was thrown.
		handle(e.getMessage(), sourceLocation);
	}

	public void currentRuleNotSet(RBSourceLocation sourceLocation) {
		String text = "no current Rule set for plot: ";
		handle(text, sourceLocation);
	}

	/**
	 * Lists the missing dependency names in set iteration order, e.g. function "f" with {"a","b"}
	 * gives "Plotting f: missing parameters: {a, b}", and an empty set gives "Plotting f: missing
	 * parameters: {}".
	 */
	public void plotParamsNotConfigured(Set<String> varNameOfDependencies,
			String functionName, RBSourceLocation locationInfo) {

		StringBuffer sb = new StringBuffer("Plotting ");
		sb.append(functionName);
		sb.append(": missing parameters: {");
		int i = 0;
		for (String s : varNameOfDependencies) {
			sb.append(s);
			// Comparing the counter with size-1 adds a separator after every name but the last, so
			// there is no trailing comma.
			if (i < varNameOfDependencies.size() - 1) {
				sb.append(", ");
			}
			i++;
		}
		sb.append("}");
		handle(sb.toString(), locationInfo);
	}

	public void variableNotFound(String varName, String functionName,
			RBSourceLocation locationInfo) {
		String text = String.format("variable '%s' not found in function '%s'",
				varName, functionName);
		handle(text, locationInfo);
	}

	public void wrongVariableName(String varNameToPlot,
			RBSourceLocation locationInfo) {
		String text = String
				.format("the plotvar tag for variable '%s' must be inserted after and assignment to variable '%s'",
						varNameToPlot, varNameToPlot);
		handle(text, locationInfo);
	}

	/**
	 * Joins the names the same way as plotParamsNotConfigured, e.g. {"x"} gives "...not needed for
	 * varplot: {x}".
	 */
	public void unneededVariables(Set<String> unneeded,
			RBSourceLocation locationInfo) {

		StringBuffer sb = new StringBuffer(
				"following variables are not needed for varplot: {");
		int i = 0;
		for (String s : unneeded) {
			sb.append(s);
			if (i < unneeded.size() - 1) {
				sb.append(", ");
			}
			i++;
		}
		sb.append("}");
		handle(sb.toString(), locationInfo);

	}
}
