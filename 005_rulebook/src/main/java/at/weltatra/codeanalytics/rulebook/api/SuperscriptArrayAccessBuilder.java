/*
 * Renders an array access as the array's symbol string followed by its indices as a superscript in
 * parentheses, e.g. symbol a_b with indices c and d gives a_b^(c,d).
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

/**
 * Build a superscript access: a_b^(c,d).
 */
public class SuperscriptArrayAccessBuilder implements IArrayAccessBuilder {

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.IArrayAccessBuilder#apply(at.weltatra.codeanalytics.rulebook.api.IRBDocumentBuilder, at.weltatra.codeanalytics.gastm.ArrayAccess, at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference)
	 */
	@Override
	public String apply(IRBDocumentBuilder documentBuilder, ArrayAccess object, RBSymbolReference arraySymbol) {
		StringBuffer result = new StringBuffer();
		result.append(arraySymbol.getSymbolName().getSymbolString());
		result.append("^(");
		boolean useSeparator = false;
		// Each index is converted through the document builder and printed with RuleBook.toString,
		// separated by commas without spaces. An access with no indices still yields the empty
		// pair, as in a^().
		for (Expression subscript : object.getSubscripts()) {
			if (useSeparator) {
				result.append(",");
			} else {
				useSeparator = true;
			}
			RBExpression subscriptSymbol = (RBExpression) documentBuilder.doSwitch(subscript);
			result.append(RuleBook.toString(subscriptSymbol));
		}
		result.append(")");
		return result.toString();
	}

}
