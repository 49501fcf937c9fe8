/*
 * Default strategy variant that suppresses any symbol lacking a parameter annotation in the
 * scope's symbol table, plus any whose annotation is marked suppress. Both overloads ignore the
 * assignment line. Underscores are escaped in symbol names, and every reference counts as a
 * bracket decision table, so the inherited isOneDimensionDecisionTable always returns false.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

public class FLakeStrategy extends DefaultFormulaExtractionStrategy {

	@Override
	public boolean doSuppress(final RBSymbolName symbolName) {
		Contract.assertNotNull(symbolName);
		Contract.assertNotNull(symbolName.getIdentifier());
		return internalDoSuppress(symbolName);
	}

	@Override
	public boolean doSuppress(final RBSymbolName symbolName, final int lineNumberOfAssign) {
		Contract.assertNotNull(symbolName);
		Contract.assertNotNull(symbolName.getIdentifier());
		return internalDoSuppress(symbolName);
	}

	private boolean internalDoSuppress(final RBSymbolName symbolName) {
		SymbolDoc doc = this.scope.getSymbolTable().annotationOfParam(symbolName.getIdentifier());
		if ((doc != null) && doc.isSuppress()) {
			return true;
		}
		// Only an annotated parameter not marked suppress is kept.
		return doc == null;
	}

	@Override
	public ISymbolFromIdentifierBuilder findSymbolIdentifierBuilder() {
		return new AsIsSymbolStringBuilder(true);
	}

	@Override
	public boolean isBracketDecisionTableSymbol(final RBSymbolReference reference) {
		return true;
	}
}
