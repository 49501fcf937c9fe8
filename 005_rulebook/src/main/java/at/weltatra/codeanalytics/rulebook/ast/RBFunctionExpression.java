/*
 * Declares a call expression with RBParameter arguments, a qualifier expression, the called
 * function both as a string and as an RBSymbolReference, an RBFunction value and a precondition.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBFunctionExpression extends RBExpression {
	EList<RBParameter> getArguments();

	RBExpression getQualifier();
	void setQualifier(RBExpression value);

	String getCalledFunction();
	void setCalledFunction(String value);

	RBSymbolReference getCalledFunctionSymbol();
	void setCalledFunctionSymbol(RBSymbolReference value);

	RBFunction getFunction();
	void setFunction(RBFunction value);

	RBExpression getPreCondition();
	void setPreCondition(RBExpression value);
}
