/*
 * Declares a formula: an RBSymbolReference on the left, an RBExpression on the right, a
 * precondition expression, an equation key string and a list of RBIndexRange entries edited
 * through its EList.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBFormula extends RBElement {
	RBSymbolReference getLeftHandSide();
	void setLeftHandSide(RBSymbolReference value);

	RBExpression getRightHandSide();
	void setRightHandSide(RBExpression value);

	RBExpression getPreCondition();
	void setPreCondition(RBExpression value);

	String getEquationKey();
	void setEquationKey(String value);

	EList<RBIndexRange> getIndexRange();
}
