/*
 * Tells the formula extraction that no symbol is ever substituted, whether it is given by
 * reference, by name or by assignment line. Every decision-table reference is classed as a bracket
 * table that is neither one- nor two-dimensional nor sorted.
 */
package at.weltatra.codeanalytics.rulebook.html;

import at.weltatra.codeanalytics.rulebook.api.DefaultFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

/**
 * Formula extraction strategy for the playground; no symbol is substituted.
 */
public class PlaygroundFormulaExtractionStrategy extends DefaultFormulaExtractionStrategy {

	@Override
	public boolean doSubstitute(final RBSymbolReference symbol) {

		return false;
	}

	@Override
	public boolean doSubstitute(final String symbolName) {

		return false;
	}

	/**
	 * Answers true for any reference, without inspecting it.
	 */
	@Override
	public boolean isBracketDecisionTableSymbol(RBSymbolReference reference) {

		return true;
	}

	@Override
	public boolean isOneDimensionDecisionTable(RBSymbolReference reference) {

		return false;
	}

	@Override
	public boolean isSortedDecisionTableSymbol(RBSymbolReference reference) {

		return false;
	}

	@Override
	public boolean doSubstitute(int lineNumberOfAssignment) {

		return false;
	}

	@Override
	public boolean isTwoDimensionDecisionTableSymbol(RBSymbolReference reference) {

		return false;
	}
}
