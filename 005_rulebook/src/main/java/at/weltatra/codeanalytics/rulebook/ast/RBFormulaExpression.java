/*
 * Expression that wraps a single RBFormula.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBFormulaExpression extends RBExpression {
	RBFormula getFormula();
	void setFormula(RBFormula value);
}
