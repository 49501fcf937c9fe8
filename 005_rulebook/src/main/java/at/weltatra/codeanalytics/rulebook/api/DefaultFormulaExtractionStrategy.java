/*
 * Gives the default answers to the IFormulaExtractionStrategy queries, mostly by delegating to an
 * RBDocumentScope. createScope must run first, because it stores the scope that the substitution,
 * suppression, decision-table and symbol-lookup queries read; calling any of them earlier
 * dereferences a null scope. The function-call, array-access and element-filter hooks return null,
 * and the path-condition and switch-default merge options return false.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentScope;

public class DefaultFormulaExtractionStrategy implements IFormulaExtractionStrategy {

	protected RBDocumentScope scope;
	protected ISymbolFromIdentifierBuilder symbolFromIdentifierBuilder;

	/**
	 * Uses subscript-style symbol names unless another builder is passed in.
	 */
	public DefaultFormulaExtractionStrategy() {
		this(new SubscriptSymbolBuilder());

	}

	public DefaultFormulaExtractionStrategy(final ISymbolFromIdentifierBuilder symbolFromIdentifierBuilder) {
		this.symbolFromIdentifierBuilder = symbolFromIdentifierBuilder;
	}

	@Override
	public RBDocumentScope createScope(final RBDocumentScope localScope) {
		// Keeps the given scope and hands it back unchanged, so this strategy adds no scope of its
		// own.
		this.scope = localScope;
		return localScope;
	}

	@Override
	public boolean doSubstitute(final String symbolName) {
		return this.scope.isSubstituteSymbol(symbolName);
	}

	@Override
	public boolean doSubstitute(final RBSymbolReference symbol) {
		return this.scope.isSubstituteSymbol(symbol);
	}

	@Override
	public boolean doSubstitute(final int lineNumberOfAssignment) {
		return this.scope.isSubstituteSymbol(lineNumberOfAssignment);
	}

	@Override
	public void fillSymbolTable(final RBSymbolTable documentSymbols) {
	}

	@Override
	public IFunctionCallExpressionBuilder findFunctionCallExpressionBuilder(final String functionName) {
		return null;
	}

	@Override
	public IArrayAccessBuilder findArrayAccessBuilder(final ArrayAccess object) {
		return null;
	}

	@Override
	public boolean isOneDimensionDecisionTable(final RBSymbolReference reference) {
		// A reference counts as one-dimensional only when none of the three other table checks
		// claims it. A subclass that overrides one of those checks therefore changes this result
		// as well.
		if (!isTwoDimensionDecisionTableSymbol(reference) && !isBracketDecisionTableSymbol(reference)
				&& !isSortedDecisionTableSymbol(reference)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isTwoDimensionDecisionTableSymbol(final RBSymbolReference reference) {
		return this.scope.isTwoDimensionDecisionTableSymbol(reference);
	}

	@Override
	public boolean isBracketDecisionTableSymbol(final RBSymbolReference reference) {
		return this.scope.isBracketDecisionTableSymbol(reference);
	}

	@Override
	public boolean isSortedDecisionTableSymbol(final RBSymbolReference reference) {
		return this.scope.isSortedDecisionTableSymbol(reference);
	}

	@Override
	public String symbolOrIdent(final Name ident) {
		// The scope's mapping takes priority. Only when it returns null is the identifier's name
		// string passed through the builder, which a subclass can replace by overriding
		// findSymbolIdentifierBuilder.
		String symbolOrIdent = this.scope.symbolFromIdent(ident);
		if (symbolOrIdent == null) {
			ISymbolFromIdentifierBuilder identifierBuilder = findSymbolIdentifierBuilder();
			symbolOrIdent = identifierBuilder.createSymbolString(ident.getNameString());
		}
		return symbolOrIdent;
	}

	@Override
	public ISymbolFromIdentifierBuilder findSymbolIdentifierBuilder() {
		return this.symbolFromIdentifierBuilder;
	}

	@Override
	public IRBElementFilter findElementFilter() {
		return null;
	}

	@Override
	public boolean usePathConditionForElseBranch() {
		return false;
	}

	@Override
	public boolean doMergeSwitchDefault(final RBSymbolReference leftHandSide) {
		return false;
	}

	@Override
	public boolean doSuppress(final RBSymbolName symbolName) {
		return this.scope.isSuppressedSymbol(symbolName);
	}

	@Override
	public boolean usePathConditionForFunction(final String funcName) {
		return false;
	}

	@Override
	public boolean doSuppress(final RBSymbolName symbolName, final int lineNumberOfAssignment) {
		return this.scope.isSuppressedSymbol(symbolName, lineNumberOfAssignment);
	}
}
