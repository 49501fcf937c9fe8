/*
 * Overrides five suppress and substitute checks of DefaultFormulaExtractionStrategy so each
 * returns false whatever its argument, and no symbol name, reference, line content or assignment
 * line is suppressed or substituted by these checks.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

/**
 * Strategy with no extraction.
 *
 */
public class OneToOneExtractionStrategy extends DefaultFormulaExtractionStrategy {

	@Override
	public boolean doSuppress(RBSymbolName symbol) {
		return false;
	}

	@Override
	public boolean doSubstitute(RBSymbolReference symbol) {
		return false;
	}

	@Override
	public boolean doSubstitute(String lineContent) {
		return false;
	}

	@Override
	public boolean doSubstitute(int lineNumberOfAssignment) {
		return false;
	}

	@Override
	public boolean doSuppress(RBSymbolName symbolName, int lineNumberOfAssignment) {
		return false;
	}

}
