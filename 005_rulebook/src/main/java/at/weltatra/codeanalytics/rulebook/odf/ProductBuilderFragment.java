package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;

import org.w3c.dom.Element;

public class ProductBuilderFragment extends OdfDocumentBuilderFragment {

	/**
	 * Holds the expression of the current build call and is overwritten by the next one.
	 * bracketsIfRequired reads argument 0 from it.
	 */
	private RBFunctionExpression product;

	private final MathMLFactory math;

	public ProductBuilderFragment(final MathMLFactory math,
			final OdfDocumentBuilder builder) {
		super(builder);

		this.math = math;
	}

	public Element build(RBFunctionExpression object) {
		// Must be assigned before buildProduct, because bracketsIfRequired reads the expression
		// from this field.
		product = object;
		return buildProduct();
	}

	/**
	 * Build a product expression.
	 * 
	 * @return a mathml row element, containing all parts of the expression
	 */
	private Element build(Element[] arguments) {

		// special case, initializer is "_" and therefore hidden:
		if (arguments.length == 1) {
			return buildWithoutBounds(arguments[0]);
		} else if (arguments.length == 3) {
			return buildWithBounds(arguments);
		}
		// Any argument count other than 1 or 3 returns null.
		return null;
	}

	/**
	 * Build a product expression from its arguments:
	 * 
	 * <ul>
	 * <li>expression</li>
	 * <li>initialisation formula</li>
	 * <li>final value</li>
	 * </ul>
	 */
	private Element buildProduct() {

		Element[] arguments = new Element[product.getArguments().size()];
		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = (Element) doSwitch((RBElement) product.getArguments().get(i));
		}

		return build(arguments);
	}

	private Element buildWithoutBounds(Element element) {

		return math.row(math.productLarge(), bracketsIfRequired(element));
	}

	/**
	 * Builds the product operator with lower and upper bound as sub- and
	 * superscript, followed by the expression, in brackets if required.
	 * <ul>
	 * <li>arguments[0]: expression
	 * <li>arguments[1]: initialisation (lower bound)
	 * <li>arguments[2]: final expression (upper bound)
	 * </ul>
	 *
	 * @return MathML declaration
	 */
	private Element buildWithBounds(Element[] arguments) {
		return math.row(
				math.subsup(math.productLarge(), arguments[1], arguments[2]),
				math.row(bracketsIfRequired(arguments[0])));
	}

	private Element bracketsIfRequired(Element productLarge) {
		// The decision is based on the AST of argument 0, not on the rendered element. The
		// parameter is only wrapped.
		RBExpression expr = product.getArguments().get(0).getValue();
		if (RuleBook.sumElementNeedsBrackets(expr)) {
			return math.fenced(productLarge);
		} else {
			return productLarge;
		}
	}

}
