/*
 * A pattern-only expression node holding two symbol references. Matcher recognises it where a
 * binary expression is expected and matches a product's leading factors against the first
 * reference and the remaining factors against the second.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.impl.RBExpressionImpl;

public class MultiplicationSelector extends RBExpressionImpl {
	private final RBSymbolReference literalReference;
	private final RBSymbolReference nonLiteralReference;

	public MultiplicationSelector(RBSymbolReference literalReference, RBSymbolReference nonLiteralReference) {
		this.literalReference = literalReference;
		this.nonLiteralReference = nonLiteralReference;
	}

	public RBSymbolReference getLiteralReference() {
		return literalReference;
	}

	public RBSymbolReference getNonLiteralReference() {
		return nonLiteralReference;
	}
	
	@Override
	public String toString() {
		// Used in verbose output, for example splitMult(a, b).
		return String.format("splitMult(%s, %s)",
				literalReference.getSymbolName().getIdentifier(),
				nonLiteralReference.getSymbolName().getIdentifier());				
	}
}
