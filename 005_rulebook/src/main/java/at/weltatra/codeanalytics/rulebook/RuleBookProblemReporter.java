package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemHandler;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaEvaluate;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;

import java.io.File;
import java.util.Set;

/**
 * The class RuleBookProblemReporter is used to report errors found in the analyzed sources (not syntactical errors).
 */
public class RuleBookProblemReporter extends ProblemHandler {

	/**
	 * Marks the reported problem as not occurring at a specific column in the analyzed source.
	 */
	private static final int NO_COLUMN = 0;

	/**
	 * Creates a RuleBookProblemReporter, which adds a new problem to the passed ProblemList, whenever a problem is found.
	 *
	 * @param problems the problem list that is used to add the new problems to
	 */
	public RuleBookProblemReporter(ProblemList problems) {
		super(problems);
	}

	private void handle(String problemText, int lineNumber, int column) {
		Problem p = createProblem(problemText, lineNumber, column);
		this.handle(p);
	}

	private Problem createProblem(String problemText, int lineNumber, int column) {
		return new Problem(problemText, lineNumber, column);
	}

	/**
	 * Handles an error where a statement or symbol on the left hand side of an assignment is not supported.
	 *
	 * @param illegalLeftHandSideElement the unsupported left hand side element
	 * @param lineNumber                 the line number
	 */
	public void illegalLeftHandSideElement(RBElement illegalLeftHandSideElement, int lineNumber) {
		String code = RuleBook.toString(illegalLeftHandSideElement);
		String msg = null;

		// When the element cannot be rendered, the message leaves out the quoted code.
		if (code == null) {
			msg = String.format("Internal error: illegal left hand side element in assigment");
		} else {
			msg = String.format("Internal error: illegal left hand side element '%s' in assigment", code);
		}
		handle(msg, lineNumber, RuleBookProblemReporter.NO_COLUMN);
	}

	/**
	 * Handles the error where a statement is not supported in the right hand side of an assignment.
	 *
	 * @param rhs        the right hand side of the assignment
	 * @param lineNumber the line number
	 */
	public void unhandledRightHAndSideElement(final Expression rhs, Integer lineNumber) {
		String code = RuleBook.toString(rhs);
		String msg = null;

		if (code == null) {
			msg = "Internal error: unhandled right hand side in assignment";
		} else {
			msg = String.format("Internal error: unhandled right hand side '%s' in assignment", code);
		}

		// The line number is unboxed here, so a null Integer throws a NullPointerException.
		handle(msg, lineNumber.intValue(), RuleBookProblemReporter.NO_COLUMN);
	}

	/**
	 * Handles the error where the case statement of the switch-case block contains a statement which is not supported.
	 *
	 * @param sourceCode the source code
	 * @param line       the line
	 */
	public void unhandledStatementInSwitchCase(String sourceCode, int line) {
		sourceCode = trimSourceCodeToSingleLine(sourceCode);
		String msg = String.format("skip statement in switch case '%s'", sourceCode);
		handle(msg, line, RuleBookProblemReporter.NO_COLUMN);

	}

	/**
	 * Handles the error where a plot method is called with invalid parameters.
	 *
	 * @param sourceCode the source code of the invalid plot statement
	 * @param line       the line
	 */
	public void invalidParamsInPlot(String sourceCode, int line) {
		sourceCode = trimSourceCodeToSingleLine(sourceCode);
		String msg = String.format("plot has wrong parameters '%s'", sourceCode);
		handle(msg, line, RuleBookProblemReporter.NO_COLUMN);
	}

	/**
	 * The source code must not be null, since replaceAll would throw.
	 */
	private String trimSourceCodeToSingleLine(String sourceCode) {
		// Line breaks become spaces and carriage returns are dropped, so a "\r\n" pair ends up as
		// a single space. The message then stays on one line.
		sourceCode = sourceCode.replaceAll("\n", " ");
		sourceCode = sourceCode.replaceAll("\r", "");
		// Text longer than 60 characters keeps its first 20 and last 20 characters joined by " ...
		// ". For example, a 100-character statement becomes 45 characters. Text of 60 characters
		// or fewer is kept whole.
		if (sourceCode.length() > 60) {
			String temp = sourceCode.substring(0, 20) + " ... " + sourceCode.substring(sourceCode.length() - 20);
			sourceCode = temp;
		}
		return sourceCode;
	}

	/**
	 * Handles the error where an unhandled Fortran language construct was found.
	 *
	 * @param text the text
	 * @param line the line
	 */
	public void inconsistentStateDueToUnhandledFortranLanguageConstruct(String text, int line) {
		String msg = "unhandled Fortran language element " + text;
		handle(msg, line, RuleBookProblemReporter.NO_COLUMN);
	}

	/**
	 * Handles the error where a method is called for a language element which is not supported.
	 *
	 * @param astNode the ast node
	 */
	public void notImplemented(Object astNode) {
		if (astNode != null) {
			// Line -1 stands for an unknown source line. The type shown is the node's toString
			// value.
			handle("Unhandled source code element of type " + astNode, -1, RuleBookProblemReporter.NO_COLUMN);
		} else {
			handle("Unhandled source code element", -1, RuleBookProblemReporter.NO_COLUMN);
		}
	}

	/**
	 * Handles the error where an unknown function name is specified in the @evaluate tag.
	 *
	 * @param rule the rule
	 * @param eval the evaluation formula
	 */
	public void unknownFunctionNameInEvaluationTag(RBRule rule, RBFormulaEvaluate eval) {
		// These problems carry the rule book file as origin and the tag's start line, so the
		// location info must not be null.
		String filePath = eval.getLocationInfo().getFileName();
		String msg = "Unknown function name in @evaluate tag: " + eval.getFunctionName();
		int lineNumber = eval.getLocationInfo().getStartLine();
		Problem result = new Problem(msg, lineNumber);
		result.setOrigin(new File(filePath));
		handle(result);
	}

	/**
	 * Handles the error where an unknown variable name is specified in the @evaluatevar tag.
	 *
	 * @param rule the rule
	 * @param eval the evaluation formula
	 */
	public void unknownVariableNameInEvaluationTag(RBRule rule, RBFormulaEvaluate eval) {
		String filePath = eval.getLocationInfo().getFileName();
		String msg = "Unknown variable name in @evaluatevar tag: " + eval.getFunctionName();
		int lineNumber = eval.getLocationInfo().getStartLine();
		Problem result = new Problem(msg, lineNumber);
		result.setOrigin(new File(filePath));
		handle(result);
	}

	/**
	 * Handles the error where the @evaluate tag is used for a functions with statements this is not implemented
	 * for.
	 *
	 * @param code   the code
	 * @param object the expression
	 */
	public void tagEvaluateNotImplemented(String code, RBExpression object) {
		String msg = "The @evaluate tag is not implemented for " + code;
		// Reported without a line number.
		Problem result = new Problem(msg, Problem.NO_LINE_NUMBER);
		handle(result);
	}

	/**
	 * Handles the error where the interpreter was used before the technologies parameter values were set.
	 */
	public void missingParameterValues(Set<String> missingSourceValues) {
		StringBuilder builder = new StringBuilder();
		builder.append("Interpreter was executed with missing parameter values for ");
		// Each name is quoted and followed by a space, so {a, b} yields "... for 'a' 'b' " with a
		// trailing space. Names appear in the set's iteration order. An empty set leaves the
		// message ending in "for ".
		for (String msv : missingSourceValues) {
			builder.append("'");
			builder.append(msv);
			builder.append("'");
			builder.append(" ");
		}
		Problem result = new Problem(builder.toString(), Problem.NO_LINE_NUMBER);
		handle(result);
	}

	/**
	 * The line comes from the caller because the left hand side has no location info of its own.
	 */
	public void missingLocationInfoInLeftHandSide(final BinaryExpression object, int line) {
		String msg = "Internal error: missing location info on left hand side in assignment";
		Problem result = new Problem(msg, line);
		handle(result);
	}

	public void missingLeftHandSideInAssignment(final BinaryExpression object) {
		// Stays -1 when the expression has no location info.
		int line = -1;
		if (object.getLocationInfo() != null) {
			line = object.getLocationInfo().getStartLine();
		}
		String msg = "Internal error: missing left hand side in assignment";
		Problem result = new Problem(msg, line);
		handle(result);
	}

    public void missingFunctionName(FunctionCallExpression object) {
        int line = -1;
        if (object.getLocationInfo() != null) {
            line = object.getLocationInfo().getStartLine();
        }
        String msg = "Internal error: missing function name in FunctionCallExpression";
        Problem result = new Problem(msg, line);
        handle(result);
    }
}
