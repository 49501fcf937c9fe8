/*
 * Base of rulebook expressions, adding a unit string to RBElement.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBExpression extends RBElement {
	String getUnit();
	void setUnit(String value);
}
