/*
 * Expression spanning from one RBExpression to another; RBIndexRange builds on it.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBRangeExpression extends RBExpression {
	RBExpression getFromExpression();
	void setFromExpression(RBExpression value);

	RBExpression getToExpression();
	void setToExpression(RBExpression value);
}
