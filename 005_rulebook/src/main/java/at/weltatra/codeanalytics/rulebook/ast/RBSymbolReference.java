/*
 * Declares an expression node that names a symbol, holding the symbol it resolves to, the name as
 * written and an array dimension count.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBSymbolReference extends RBExpression {
	RBSymbol getRefersTo();
	void setRefersTo(RBSymbol refersTo);
	
	RBSymbolName getSymbolName();
	void setSymbolName(RBSymbolName symbolName);
	
	int getArrayDimension();
	void setArrayDimension(int arrayDimension);
}
