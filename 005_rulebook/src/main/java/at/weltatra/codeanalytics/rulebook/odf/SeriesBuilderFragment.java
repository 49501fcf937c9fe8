/*
 * Renders a three-argument series as a MathML row of the form "first + second + … + last". The
 * body (argument 0) is rendered three times, each time with the loop variable named by the
 * initializer formula (argument 1) replaced by the start index, the start index plus one, and the
 * end index (argument 2). Substitution rewrites symbol strings in the shared AST in place. Each
 * rendering therefore records the original strings, substitutes, renders, and then restores them
 * before the next pass.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public class SeriesBuilderFragment extends OdfDocumentBuilderFragment {

	/**
	 * Factory that builds the MathML row, operators and ellipsis of the result.
	 */
	private final MathMLFactory math;

	public SeriesBuilderFragment(final MathMLFactory math,
			final OdfDocumentBuilder builder) {
		super(builder);
		this.math = math;
	}

	public Element build(RBFunctionExpression object) {
		return buildSeries(object);
	}

	private Element buildSeries(RBFunctionExpression object) {
		// series has always 3 arguments
		Contract.requires(object.getArguments().size() == 3,
				"Series format of summation requires 3 arguments");

		Element[] arguments = new Element[object.getArguments().size()];

		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = (Element) doSwitch((RBElement) object.getArguments().get(i));
		}

		// The second argument must hold a formula expression such as "i = 1": its left side names
		// the loop variable and its right side gives the start index; any other expression type
		// fails this cast.
		RBFormulaExpression initializerExpr = (RBFormulaExpression) object
				.getArguments().get(1).getValue();

		RBFormula initializer = initializerExpr.getFormula();
		RBSymbolReference loopVariableSymbol = initializer.getLeftHandSide();
		String loopVariable = loopVariableSymbol.getSymbolName()
				.getSymbolString();
		String from = RuleBook.asIndex(initializer.getRightHandSide(), "first");
		// The second term uses the start index advanced by one, so a series starting at 1 shows
		// terms for 1, 2 and the end index.
		String nextFrom = RuleBook.incrementIndex(from, 1);
		String to = RuleBook.asIndex(
				object.getArguments().get(2).getValue(),
				"last");
		// and now replace all occuring loopVariables with "from" and to
		Element first = substituteLoopVariable(object.getArguments().get(0)
				.getValue(), loopVariable, from);
		Element second = substituteLoopVariable(object.getArguments().get(0)
				.getValue(), loopVariable, nextFrom);
		Element last = substituteLoopVariable(object.getArguments().get(0)
				.getValue(), loopVariable, to);

		return math.row(first, math.op("+"), second, math.op("+"),
				math.dots(), math.op("+"), last);
	}

	/**
	 * The body is rendered with its symbols renamed and then reset, so callers see the AST
	 * unchanged once this returns.
	 */
	private Element substituteLoopVariable(RBExpression e, String loopVariable,
			String newIndex) {
		// An identity map keys on the reference objects themselves, so two references whose
		// contents are equal are still each restored.
		final Map<RBSymbolReference, String> originals = new IdentityHashMap<RBSymbolReference, String>();
		collectSymbolStrings(e, originals);
		substituteLoopVariable2(e, loopVariable, newIndex);
		final Element result = (Element) doSwitch(e);
		// Restoring here is required: otherwise the next substitution would search for the loop
		// variable in names that already hold the previous index.
		for (Map.Entry<RBSymbolReference, String> entry : originals.entrySet()) {
			entry.getKey().getSymbolName().setSymbolString(entry.getValue());
		}
		return result;
	}

	private void collectSymbolStrings(RBExpression e,
			Map<RBSymbolReference, String> originals) {
		if (e instanceof RBSymbolReference) {
			RBSymbolReference ref = (RBSymbolReference) e;
			originals.put(ref, ref.getSymbolName().getSymbolString());
		} else if (e instanceof RBFunctionExpression) {
			for (RBParameter p : ((RBFunctionExpression) e).getArguments()) {
				collectSymbolStrings(p.getValue(), originals);
			}
		} else if (e instanceof RBBinaryExpression) {
			RBBinaryExpression binExpr = (RBBinaryExpression) e;
			collectSymbolStrings(binExpr.getLeftOperand(), originals);
			collectSymbolStrings(binExpr.getRightOperand(), originals);
		}
	}

	private void substituteLoopVariable2(RBExpression e, String loopVariable,
			String newIndex) {
		if (e instanceof RBSymbolReference) {
			RBSymbolReference ref = (RBSymbolReference) e;
			String oldSymbolString = ref.getSymbolName().getSymbolString();
			// With loop variable "i" and new index "3", "X_i" becomes "X_3" and "A,i" becomes
			// "A,3"; only the last occurrence of the suffix is replaced.
			if (oldSymbolString.endsWith("_" + loopVariable)) {
				String newSymbolString = replaceLast(oldSymbolString, "_"
						+ loopVariable, "_" + newIndex);
				ref.getSymbolName().setSymbolString(newSymbolString);
			} else if (oldSymbolString.endsWith("," + loopVariable)) {
				String newSymbolString = replaceLast(oldSymbolString, ","
						+ loopVariable, "," + newIndex);
				ref.getSymbolName().setSymbolString(newSymbolString);
			} else {
				// The greedy group and the alphanumeric lookarounds replace only the last
				// standalone occurrence, so "A(i)" becomes "A(3)" while "mid" is left alone.
				String newSymbolString = oldSymbolString.replaceFirst("^(.*)(?<!\\p{Alnum})"
						+ Pattern.quote(loopVariable) + "(?!\\p{Alnum})", "$1" + Matcher.quoteReplacement(newIndex));
				ref.getSymbolName().setSymbolString(newSymbolString);
			}
		} else if (e instanceof RBFunctionExpression) {
			RBFunctionExpression f = (RBFunctionExpression) e;
			for (RBParameter p : f.getArguments()) {
				substituteLoopVariable2(p.getValue(), loopVariable, newIndex);
			}
		} else if (e instanceof RBBinaryExpression) {
			RBBinaryExpression binExpr = (RBBinaryExpression) e;
			substituteLoopVariable2(binExpr.getLeftOperand(), loopVariable,
					newIndex);
			substituteLoopVariable2(binExpr.getRightOperand(), loopVariable,
					newIndex);
		}
	}

	/**
	 * Splices newStr over the last match, e.g. ("X_i_i", "_i", "_3") gives "X_i_3"; the text is
	 * returned unchanged if oldStr does not occur.
	 */
	private String replaceLast(String text, String oldStr, String newStr) {
		int startIndex = text.lastIndexOf(oldStr);
		if (startIndex >= 0) {
			StringBuffer newText = new StringBuffer();
			newText.append(text.substring(0, startIndex));
			newText.append(newStr);
			newText.append(text.substring(startIndex + oldStr.length()));
			return newText.toString();
		} else {
			return text;
		}
	}

}
