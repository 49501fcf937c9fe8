/*
 * Reports rulebook build problems through the inherited ProblemHandler, each tagged with the
 * category rulebook. Public methods format a fixed message from their arguments and send it down
 * one of two private paths. With an RBSourceLocation, the problem gets the location's start line
 * and its file as origin; with a ProblemType, it has no position. The ProblemList given at
 * construction is passed to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemHandler;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.commons.reporting.ProblemType;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;

import java.io.File;

public class RulebookBuilderProblemReporter extends ProblemHandler {
	private static final String RULE_BOOK_CATEGORY = "rulebook";

	public RulebookBuilderProblemReporter(ProblemList problems) {
		super(problems);
	}

	private Problem createProblem(String problemText, int lineNumber) {
		return new Problem(problemText, lineNumber);
	}

	private Problem createProblem(String text, ProblemType type) {
		// Both position arguments are -1 because these problems have no source location.
		return new Problem(text, -1, -1, type);
	}

	/** Problems for comment tags */

	private void handle(String problemText, RBSourceLocation sourceLocation) {
		// sourceLocation is dereferenced and new File rejects a null file name, so the location
		// and its file name must both be present.
		Problem p = createProblem(problemText, sourceLocation.getStartLine());
		p.setOrigin(new File(sourceLocation.getFileName()));
		p.setCategory(RULE_BOOK_CATEGORY);
		handle(p);
	}

	private void handle(String text, ProblemType info) {
		Problem p = createProblem(text, info);
		p.setCategory(RULE_BOOK_CATEGORY);
		handle(p);
	}

	public void plotFunctionNotFound(String functionName, RBSourceLocation sourceLocation) {
		// For example, function f gives the text unknown function 'f' in plot tag, reported at the
		// tag's start line.
		String text = String.format("unknown function '%s' in plot tag", functionName);
		handle(text, sourceLocation);
	}

	public void plotFunctionHasNoParameter(String functionName, RBSourceLocation sourceLocation) {
		String text = String.format("function '%s' in plot tag has no parameter", functionName);
		handle(text, sourceLocation);
	}

	public void plotFunctionHasTwoOrMoreParameters(String functionName, RBSourceLocation sourceLocation) {
		String text = String.format("function '%s' in plot tag has two or more parameters", functionName);
		handle(text, sourceLocation);
	}

	public void includeDocumentWithWrongFileExtension(String fileName, RBSourceLocation sourceLocation) {
		String text = String.format("file extension of '%s' in include tag is not .odt", fileName);
		handle(text, sourceLocation);
	}

	public void includeCannotLoadDocument(String fileName, RBSourceLocation sourceLocation) {
		String text = String.format("unknown or illegal include file '%s' ", fileName);
		handle(text, sourceLocation);
	}

	public void includeLatexCannotLoadDocument(String fileName, RBSourceLocation sourceLocation) {
		String text = String.format("LaTeX: illegal include file '%s' ", fileName);
		handle(text, sourceLocation);
	}

	public void diagramDataNotGenerated(RBSourceLocation sourceLocation) {
		String text = String.format("diagram data not yet generated");
		handle(text, sourceLocation);
	}

	public void yValuesAreNull(String diagramName, RBSourceLocation sourceLocation) {
		String text = String.format("the y values are null for all plots in diagram '%s'", diagramName);
		handle(text, sourceLocation);
	}

	public void tableOfContentWithoutSection(RBSourceLocation sourceLocation) {
		String text = String.format("no section found to generate content for @tableofsymbols{current}");
		handle(text, sourceLocation);
	}

	public void outputFileNotWriteable(String fileName, String outputFileName) {
		// Reported as INFO without a position, naming both the requested output and the file
		// actually written.
		String text = String.format("specified output '%s' is not writeable. Output is written to '%s'.", fileName, outputFileName);
		handle(text, ProblemType.INFO);
	}

	public void missingTextResource(String key) {
		String text = String.format("Missing resource key: %s", key);
		// Missing resource keys become WARNING problems without a position.
		handle(text, ProblemType.WARNING);
	}

}
