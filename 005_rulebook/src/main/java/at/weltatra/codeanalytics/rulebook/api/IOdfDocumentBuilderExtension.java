package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;

public interface IOdfDocumentBuilderExtension {

	boolean accept(RBElement element);

	boolean exclusive();

	/**
	 * Either convert the formula into an OpenDocument formula/statement (as
	 * text) or execute any side effect
	 *
	 * @param formula
	 * @return
	 */
	Object doIt(RBFormula formula);

	/**
	 * Either convert the expression into an OpenDocument formula/statement (as
	 * text) or execute any side effect
	 *
	 * @param expression
	 * @return
	 */
	Object caseRBFunctionExpression(RBFunctionExpression expression);

}
