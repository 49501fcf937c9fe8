/*
 * An operator with a left and a right operand; CSI flattens, compares and rebuilds these nodes
 * through GastmFactory.
 */
package at.weltatra.codeanalytics.gastm;

public interface BinaryExpression extends Expression {

	BinaryOperator getOperator();

	void setOperator(BinaryOperator value);

	Expression getLeftOperand();

	void setLeftOperand(Expression value);

	Expression getRightOperand();

	void setRightOperand(Expression value);
}
