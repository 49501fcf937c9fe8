/*
 * Statement whose only property is an operand expression.
 */
package at.weltatra.codeanalytics.gastm;

public interface DeleteStatement extends Statement {

	Expression getOperand();

	void setOperand(Expression value);
}
