/*
 * Statement holding one RBExpression as its error value.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBErrorStatment extends RBStatement {
	RBExpression getErrorValue();
	void setErrorValue(RBExpression value);
}
