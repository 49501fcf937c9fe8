/*
 * Declares a binary expression node whose left operand, right operand and operator can each be
 * read and replaced.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBBinaryExpression extends RBExpression {
	
	RBExpression getLeftOperand();
	void setLeftOperand(RBExpression value);
	RBExpression getRightOperand();
	void setRightOperand(RBExpression value);
	RBBinaryOperator getOperator();
	void setOperator(RBBinaryOperator value);

}
