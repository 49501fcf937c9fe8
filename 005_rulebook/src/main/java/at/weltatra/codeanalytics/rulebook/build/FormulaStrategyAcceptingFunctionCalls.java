/*
 * Narrows the inherited element filter: function expressions are accepted outright, while return
 * statements and unary expressions are refused before the superclass is asked.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;

public class FormulaStrategyAcceptingFunctionCalls extends FormulaStrategy {

	public FormulaStrategyAcceptingFunctionCalls(RBDocumentBuilder documentBuilder) {
		super(documentBuilder);
	}

	@Override
	public boolean styleAcceptsElement(RBElement e) {
		if (e instanceof RBReturnStatement)
			return false;
		if (e instanceof RBFunctionExpression)
			return true;
		if (e instanceof RBUnaryExpression)
			return false;
		// Only elements matching none of the three checked types reach the inherited decision.
		return super.styleAcceptsElement(e);
	}

}
