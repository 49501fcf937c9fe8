/*
 * Answers every extraction question in the most permissive way: every identifier, symbol and
 * assignment is substituted and nothing is suppressed. No path conditions or switch-default
 * merging are used. It supplies no symbols, function-call builder, element filter or identifier
 * builder. Array accesses are rendered as superscripts, and of the decision-table shapes only the
 * bracket form is reported.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentScope;

/**
 * This extraction strategy substitutes all available variables.
 */
public class SubstituteAllStrategy implements IFormulaExtractionStrategy {

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#fillSymbolTable(at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable)
	 */
	@Override
	public void fillSymbolTable(RBSymbolTable documentSymbols) {
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#findFunctionCallExpressionBuilder(java.lang.String)
	 */
	@Override
	public IFunctionCallExpressionBuilder findFunctionCallExpressionBuilder(String functionName) {
		// Returns null for every function name, so no function-call builder is provided.
		return null;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#findArrayAccessBuilder(at.weltatra.codeanalytics.gastm.ArrayAccess)
	 */
	@Override
	public IArrayAccessBuilder findArrayAccessBuilder(ArrayAccess object) {
		// A new superscript builder is made on each call; that builder has no fields, so sharing
		// one instance would behave the same.
		return new SuperscriptArrayAccessBuilder();
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#findElementFilter()
	 */
	@Override
	public IRBElementFilter findElementFilter() {
		// Returns null, so no element filter is provided.
		return null;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#findSymbolIdentifierBuilder()
	 */
	@Override
	public ISymbolFromIdentifierBuilder findSymbolIdentifierBuilder() {
		// Returns null, so no identifier-to-symbol builder is provided.
		return null;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#usePathConditionForFunction(java.lang.String)
	 */
	@Override
	public boolean usePathConditionForFunction(String funcName) {
		return false;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#createScope(at.weltatra.codeanalytics.rulebook.build.RBDocumentScope)
	 */
	@Override
	public RBDocumentScope createScope(RBDocumentScope documentScope) {
		// The given scope is handed back unchanged rather than wrapped in a new one.
		return documentScope;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#doSubstitute(java.lang.String)
	 */
	@Override
	public boolean doSubstitute(String identOrSymbol) {
		// Substitution is approved whatever name, reference or assignment line the three overloads
		// receive.
		return true;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#doSubstitute(at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference)
	 */
	@Override
	public boolean doSubstitute(RBSymbolReference symbol) {
		return true;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#doSubstitute(int)
	 */
	@Override
	public boolean doSubstitute(int lineNumberOfAssignment) {
		return true;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#doSuppress(at.weltatra.codeanalytics.rulebook.ast.RBSymbolName)
	 */
	@Override
	public boolean doSuppress(RBSymbolName symbolName) {
		// Suppression is refused for every symbol, with or without an assignment line.
		return false;
	}

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy#doSuppress(at.weltatra.codeanalytics.rulebook.ast.RBSymbolName, int)
	 */
	@Override
	public boolean doSuppress(RBSymbolName symbolName, int lineNumberOfAssign) {
		return false;
	}

	@Override
	public boolean isOneDimensionDecisionTable(RBSymbolReference leftHandSide) {
		return false;
	}
	
	@Override
	public boolean isTwoDimensionDecisionTableSymbol(RBSymbolReference leftHandSide) {
		return false;
	}
	
	@Override
	public boolean isBracketDecisionTableSymbol(RBSymbolReference leftHandSide) {
		// The only decision-table check that answers true; the one-dimensional, two-dimensional
		// and sorted checks answer false for any left-hand side.
		return true;
	}
	
	@Override
	public boolean isSortedDecisionTableSymbol(RBSymbolReference leftHandSide) {
		return false;
	}

	@Override
	public String symbolOrIdent(Name ident) {
		// Always returns the plain identifier text, with no mapping to a symbol.
		return ident.getNameString();
	}

	@Override
	public boolean doMergeSwitchDefault(RBSymbolReference leftHandSide) {
		// Switch defaults are never merged, and else branches never take a path condition.
		return false;
	}

	@Override
	public boolean usePathConditionForElseBranch() {
		return false;
	}
}
