/*
 * Renders a rulebook sum function as MathML. Each argument is converted with doSwitch, and the
 * argument count picks the layout: one gives a bare summation sign, two put the second argument
 * below the sign, and three put the second below and the third above. The first argument, the
 * summand, is fenced when RuleBook requires it.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;

import org.w3c.dom.Element;

public class SumBuilderFragment extends OdfDocumentBuilderFragment {

	private final MathMLFactory math;
	/**
	 * Set by the public build before buildSum runs, so that bracketsIfRequired can read the source
	 * expression of the summand.
	 */
	private RBFunctionExpression sum;

	public SumBuilderFragment(MathMLFactory math, OdfDocumentBuilder builder) {
		super(builder);
		this.math = math;
	}

	public Element build(RBFunctionExpression object) {
		this.sum = object;
		return buildSum();
	}

	private Element buildSum() {
		Element[] arguments = new Element[sum.getArguments().size()];
		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = (Element) doSwitch((RBElement) sum.getArguments().get(i));
		}
		return build(arguments);
	}

	private Element build(Element[] arguments) {
		if (arguments.length == 1) {
			RuleBook.Metrics.sumCount++;
			return buildWithoutBounds(arguments[0]);
		} else if (arguments.length == 2) {
			RuleBook.Metrics.sumCount++;
			return buildWithElements(arguments);
		} else if (arguments.length == 3) {
			RuleBook.Metrics.sumCount++;
			return buildWithBounds(arguments);
		}
		// Zero or more than three arguments yield null and leave sumCount unchanged.
		return null;
	}

	private Element buildWithoutBounds(Element element) {
		return math.row(math.sumLarge(), bracketsIfRequired(element));
	}

	private Element buildWithElements(Element[] arguments) {
		return math.row(math.sub(math.sumLarge(), arguments[1]), math.row(bracketsIfRequired(arguments[0])));
	}

	private Element buildWithBounds(Element[] arguments) {
		return math.row(math.subsup(math.sumLarge(), arguments[1], arguments[2]),
				math.row(bracketsIfRequired(arguments[0])));
	}

	private Element bracketsIfRequired(Element sumLarge) {
		// Reads the first argument's expression, because every caller passes only the summand.
		RBExpression expr = sum.getArguments().get(0).getValue();
		if (RuleBook.sumElementNeedsBrackets(expr)) {
			return math.fenced(sumLarge);
		}
		return sumLarge;
	}

}
