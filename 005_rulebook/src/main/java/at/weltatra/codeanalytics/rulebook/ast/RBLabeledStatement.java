/*
 * Statement pairing a name string with one statement or formula element.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBLabeledStatement extends RBStatement {
	String getName();
	void setName(String value);

	RBElement getStatementOrFormula();
	void setStatementOrFormula(RBElement value);
}
