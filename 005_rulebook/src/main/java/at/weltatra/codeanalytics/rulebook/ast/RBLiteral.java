/*
 * Expression whose value is held as a string for every literal kind.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBLiteral extends RBExpression {
	String getValue();
	void setValue(String value);
}
