/*
 * Statement holding a target expression and a path condition expression.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBGotoStatement extends RBStatement {
	RBExpression getTarget();
	void setTarget(RBExpression value);

	RBExpression getPathCondition();
	void setPathCondition(RBExpression value);
}
