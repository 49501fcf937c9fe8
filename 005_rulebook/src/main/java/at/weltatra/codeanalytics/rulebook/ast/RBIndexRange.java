/*
 * Range expression that also names its index through an RBSymbolReference.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBIndexRange extends RBRangeExpression {
	RBSymbolReference getIndexSymbol();
	void setIndexSymbol(RBSymbolReference value);
}
