/*
 * Declares an expression that applies one unary operator to a single argument expression.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBUnaryExpression extends RBExpression {
	RBExpression getArgument();
	void setArgument(RBExpression argument);
	
	RBUnaryOperator getOperator();
	void setOperator(RBUnaryOperator operator);
}
