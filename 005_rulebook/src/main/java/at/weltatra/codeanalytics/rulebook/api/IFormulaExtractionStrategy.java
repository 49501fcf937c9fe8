package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentScope;

public interface IFormulaExtractionStrategy {

	/**
	 * Search builder for a function call. The function call expression builder is able to
	 * generate RB-elements from a function call. The strategy returns either function
	 * specific builder or a geneal fallback builder.
	 * 
	 * @param functionName
	 *            Java-Method name of the function
	 * @return Function call expression builder
	 */
	IFunctionCallExpressionBuilder findFunctionCallExpressionBuilder(String functionName);

	/**
	 * Find a builder for an array access.
	 * 
	 * @param array
	 * @return
	 */
	IArrayAccessBuilder findArrayAccessBuilder(ArrayAccess array);

	/**
	 * Get symbol name or extract name from an identifier
	 * 
	 * @param identifier
	 * @return
	 */
	String symbolOrIdent(Name identifier);

	/**
	 * Get a strategy how to extract a symbol/reference from an identifier
	 * 
	 * @return
	 */
	ISymbolFromIdentifierBuilder findSymbolIdentifierBuilder();

	IRBElementFilter findElementFilter();

	boolean usePathConditionForElseBranch();

	boolean usePathConditionForFunction(String functionName);

	boolean doSubstitute(RBSymbolReference reference);

	boolean doSubstitute(int lineNumberOfAssignment);

	boolean doSubstitute(String symbol);

	boolean doSuppress(RBSymbolName symbolName);

	boolean doSuppress(RBSymbolName symbolName, int lineNumberOfAssignment);

	boolean isBracketDecisionTableSymbol(RBSymbolReference reference);

	boolean isSortedDecisionTableSymbol(RBSymbolReference reference);

	boolean isTwoDimensionDecisionTableSymbol(RBSymbolReference reference);

	boolean doMergeSwitchDefault(RBSymbolReference reference);

	boolean isOneDimensionDecisionTable(RBSymbolReference reference);

	/**
	 * Allows to override RBScope-instance or the type of RBScope.
	 * 
	 * @param scope
	 * @return
	 */
	RBDocumentScope createScope(final RBDocumentScope scope);

	/**
	 * Fill symbol table with additional key-parts.
	 *
	 * @param symbolTable
	 */
	void fillSymbolTable(RBSymbolTable symbolTable);

}
