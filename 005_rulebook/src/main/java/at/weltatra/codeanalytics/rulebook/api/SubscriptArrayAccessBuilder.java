/*
 * Renders an array access as a subscript on the array's symbol string, merging the new indices
 * into any subscript the symbol already carries. Each index expression is converted once through
 * the document builder. A rounded index is then printed as [x] and an absolute value as |x|.
 * Braces enclose the indices when one of them is a function or carries an underscore of its own.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Build subscript access like a_b or a_{b, c}.
 */
public class SubscriptArrayAccessBuilder implements IArrayAccessBuilder {
		
	private static final String SUBSCRIPT_SEPARATOR_STR = ", ";
	
	@Override
	public String apply(IRBDocumentBuilder documentBuilder, ArrayAccess object, RBSymbolReference arraySymbol) {
		StringBuffer text = new StringBuffer();
		String symbolString = arraySymbol.getSymbolName().getSymbolString();
		boolean needRPar = false;
		// An underscore at index 0 does not count as an existing subscript. Traces: a becomes a_
		// and then the indices follow. a_{b} loses its closing brace and becomes a_{b, so the
		// indices join that group and the brace is restored at the end. a_b becomes a_b, and the
		// indices follow.
		if (symbolString.indexOf('_') > 0) {
			// The symbol contains a subscript. Insert the new subscript after the previous one.
			if (symbolString.charAt(symbolString.length() - 1) == '}') {
				text.append(symbolString.substring(0, symbolString.length() - 1));
				text.append(SUBSCRIPT_SEPARATOR_STR);
				needRPar = true;
			} else if (symbolString.indexOf("}") > 0) {
				// One of the subscripts is enclosed by braces. Create a new subscript without 
				// a separator.
				text.append(symbolString);
				text.append("_");
			} else {
				text.append(symbolString);
				text.append(SUBSCRIPT_SEPARATOR_STR);
			}
		} else {
			text.append(symbolString);
			text.append("_");
		}
		boolean separator = false;
		boolean subscriptHasFunction = false;
		List<RBExpression> subscriptList = new ArrayList<>();
		for (Expression subscript : object.getSubscripts()) {
			// Converted once and kept in subscriptList, so the printing loop does not call the
			// builder again.
			RBExpression subscriptSymbol = (RBExpression) documentBuilder.doSwitch(subscript);
			if (subscriptSymbol instanceof RBFunctionExpression) {
				subscriptHasFunction = true;
			} else {
				String str = toString(subscriptSymbol);
				if (str.indexOf('_') > 0) {
					subscriptHasFunction = true;
				}
			}
			subscriptList.add(subscriptSymbol);
		}
		// When the symbol's group was reopened above, the brace is already open and only the
		// closing one is added below; e.g. x with indices i and round(j) gives x_{i, [j]}.
		if (!needRPar && subscriptHasFunction) {
			// A subscript with a function or with a subscript of its own. Enclose the subscripts with braces.
			text.append("{");
		}
		for (RBExpression e : subscriptList) {
			if (separator) {
				text.append(SUBSCRIPT_SEPARATOR_STR);
			} else {
				separator = true;
			}
			String str = toString(e);
			text.append(str);
		}
		if (needRPar || subscriptHasFunction) {
			text.append("}");
		}
		return text.toString();
	}
		
		private String toString(RBExpression e) {
			StringBuffer result = new StringBuffer();
			if (e instanceof RBFunctionExpression) {
				RBFunctionExpression f = (RBFunctionExpression) e;
				// The (Object) casts select the Object overload of RuleBook.toString for the
				// single argument. Other functions, or these functions with a different argument
				// count, print through the general form.
				if ((f.getFunction() == RBFunction.ROUND) && (f.getArguments().size() == 1)) {
					// Display a rounded index in brackets.
					result.append("[");
					result.append(RuleBook.toString((Object) f.getArguments().get(0)));
					result.append("]");
				} else if ((f.getFunction() == RBFunction.ABS) && (f.getArguments().size() == 1)) {
					result.append("|");
					result.append(RuleBook.toString((Object) f.getArguments().get(0)));
					result.append("|");
				} else {
					result.append(RuleBook.toString(e));
				}
			} else {
				result.append(RuleBook.toString(e));
			}
			return result.toString();
		}
}
