/*
 * Declares a statement that ends execution, optionally carrying an exit-value expression.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBTerminationStatement extends RBStatement {
	RBExpression getExitValue();
	void setExitValue(RBExpression value);
}
