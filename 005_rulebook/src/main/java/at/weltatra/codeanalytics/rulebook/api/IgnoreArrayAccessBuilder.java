package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

/**
 * Just replace the array access by the symbol-string. The index-parameter is
 * not visited.
 */
public class IgnoreArrayAccessBuilder implements IArrayAccessBuilder {

	@Override
	public String apply(IRBDocumentBuilder builder, ArrayAccess array, RBSymbolReference symbol) {
		return symbol.getSymbolName().getSymbolString();
	}

}
