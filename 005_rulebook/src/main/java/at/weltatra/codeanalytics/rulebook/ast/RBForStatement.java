/*
 * Loop statement that adds an init expression, an upper bound and an increment, all RBExpression,
 * to the inherited condition and body.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBForStatement extends RBLoopStatement {
	RBExpression getInitExpression();
	void setInitExpression(RBExpression value);

	RBExpression getUpperBound();
	void setUpperBound(RBExpression value);

	RBExpression getIncrement();
	void setIncrement(RBExpression value);
}
