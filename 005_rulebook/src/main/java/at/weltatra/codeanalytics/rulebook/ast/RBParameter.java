/*
 * Element pairing an RBExpression value with an RBParameterKind.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBParameter extends RBElement {
	RBExpression getValue();
	void setValue(RBExpression value);

	RBParameterKind getKind();
	void setKind(RBParameterKind value);
}
