/*
 * Statement holding an RBExpression return value.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBReturnStatement extends RBStatement {
	RBExpression getReturnValue();
	void setReturnValue(RBExpression value);
}
