/*
 * Expression with three parts: a condition, an on-true operand and an on-false operand.
 */
package at.weltatra.codeanalytics.gastm;

public interface ConditionalExpression extends Expression {

	Expression getCondition();

	void setCondition(Expression value);

	Expression getOnTrueOperand();

	void setOnTrueOperand(Expression value);

	Expression getOnFalseOperand();

	void setOnFalseOperand(Expression value);
}
