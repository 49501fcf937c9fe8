/*
 * Converts a rule-book binary expression into a MathML element tree, choosing a layout per
 * operator: rows with an operator symbol, fractions for division and superscripts for exponents.
 * Each operand is converted recursively through doSwitch inside operand(RBExpression). It is then
 * wrapped in fences when a RuleBook bracket rule or a priority comparison calls for it.
 * setMathMLFactory must be called before build. The configuration properties are optional and only
 * affect the multiplication sign.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ConfigurationFileKeys;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;

import java.util.Properties;
import java.util.Stack;

import org.w3c.dom.Element;

public class BinaryExpressionBuilderFragment extends OdfDocumentBuilderFragment {

	/**
	 * Set to the expression being built; every nested build call overwrites it.
	 */
	private RBBinaryExpression expr;
	private MathMLFactory math;
	/**
	 * Grows by one entry for each operand conversion in progress and shrinks again afterwards.
	 * During a build it is empty only when that build was not reached through operand(); only this
	 * emptiness is read.
	 */
	private final Stack<RBBinaryExpression> binaryExpressionStack = new Stack<RBBinaryExpression>();

	private Properties configurationProperties;

	protected BinaryExpressionBuilderFragment(OdfDocumentBuilder builder) {
		super(builder);
	}

	//
	// Accessors
	//

	public void setMathMLFactory(MathMLFactory math) {
		this.math = math;
	}

	//
	// Semantic Processing
	//

	public Element build(RBBinaryExpression object) {
		Contract.requires(math != null, "Math ML factory must not be null");

		expr = object;
		// Used by the relation, logical, bit and membership cases, where each operand's priority
		// is compared with this one.
		int priority = RuleBook.getPriority(object);

		switch (object.getOperator()) {

		// Term
		case ADD: {
			Element leftOp = plusOperand(object.getLeftOperand());
			Element rightOp = plusOperand(object.getRightOperand());
			return math.row(leftOp, math.op("+"), rightOp);
		}
		case SUBTRACT: {
			Element leftOp = plusOperand(object.getLeftOperand());
			Element rightOp = subtrahend(object.getRightOperand());
			return math.row(leftOp, math.op("-"), rightOp);
		}

		// Factor
		case DIVIDE: {
			// Both sides of a division and of a modulus go through divideOperand, so there only a
			// nested division can get brackets.
			Element leftOp = divideOperand(object.getLeftOperand(), object);
			Element rightOp = divideOperand(object.getRightOperand(), object);
			return math.frac(leftOp, rightOp);
		}
		case MODULUS: {
			Element leftOp = divideOperand(object.getLeftOperand(), object);
			Element rightOp = divideOperand(object.getRightOperand(), object);
			return math.row(leftOp, math.op("%"), rightOp);

		}
		case DOT_PRODUCT: {
			Element leftOp = multiplyOperand(object.getLeftOperand());
			Element rightOp = multiplyOperand(object.getRightOperand());
			return math.row(leftOp, math.dotProduct(), rightOp);
		}
		case MATRIX_MULTIPLY: {
			Element leftOp = multiplyOperand(object.getLeftOperand());
			Element rightOp = multiplyOperand(object.getRightOperand());
			return math.row(leftOp, math.crossProduct(), rightOp);
		}
		case MULTIPLY: {
			Element leftOp = multiplyOperand(object.getLeftOperand());
			Element rightOp = multiplyOperand(object.getRightOperand());
			// The sign between factors depends on configuration and may be null; see
			// multiplicationOperator.
			Element operator = multiplicationOperator(object);
			return math.row(leftOp, operator, rightOp);
		}
		// Exponent
		case EXPONENT: {
			// The base and the superscript are checked against separate RuleBook bracket rules.
			Element leftOp = exponentBaseOperand(object.getLeftOperand());
			Element rightOp = exponentSupOperand(object.getRightOperand());
			return math.sup(leftOp, rightOp);
		}

		// Relations
		case EQUAL:
			return math.row(operand(priority, object.getLeftOperand()), math.equal(),
					operand(priority, object.getRightOperand()));
		case NOT_EQUAL:
			return math.row(operand(priority, object.getLeftOperand()), math.notEqual(),
					operand(priority, object.getRightOperand()));
		case LESS:
			return math.row(operand(priority, object.getLeftOperand()), math.less(),
					operand(priority, object.getRightOperand()));
		case NOT_LESS:
			return math.row(operand(priority, object.getLeftOperand()), math.notLess(),
					operand(priority, object.getRightOperand()));
		case GREATER:
			return math.row(operand(priority, object.getLeftOperand()), math.greater(),
					operand(priority, object.getRightOperand()));
		case NOT_GREATER:
			return math.row(operand(priority, object.getLeftOperand()), math.notGreater(),
					operand(priority, object.getRightOperand()));

		// Logical operators
		case AND:
			return math.row(operand(priority, object.getLeftOperand()), math.and(),
					operand(priority, object.getRightOperand()));
		case OR:
			return math.row(operand(priority, object.getLeftOperand()), math.or(),
					operand(priority, object.getRightOperand()));

		// Bit operators
		case BIT_SHIFT_LEFT:
			return math.row(operand(priority, object.getLeftOperand()), math.op("<<"),
					operand(priority, object.getRightOperand()));
		case BIT_SHIFT_RIGHT:
			return math.row(operand(priority, object.getLeftOperand()), math.op(">>"),
					operand(priority, object.getRightOperand()));
		case BIT_AND:
			return math.row(operand(priority, object.getLeftOperand()), math.op(" & "),
					operand(priority, object.getRightOperand()));
		case BIT_OR:
			return math.row(operand(priority, object.getLeftOperand()), math.op(" | "),
					operand(priority, object.getRightOperand()));
		case BIT_XOR:
			return math.row(operand(priority, object.getLeftOperand()), math.op(" ^ "),
					operand(priority, object.getRightOperand()));

		// Set membership
		case ELEMENT_OF:
			// Phantom elements pad the membership sign on both sides, in addition to the spaces
			// inside the operator text.
			return math.row(operand(priority, object.getLeftOperand()), math.phantom(), math.op(" \u2208    "), math.phantom(),
					operand(priority, object.getRightOperand()));

		default:
			throw new IllegalArgumentException("Binary operator " + object.getOperator() + " is not implemented.");
		}
	}

	/**
	 * A dot is returned when there are no properties, no key, or a value that Boolean.parseBoolean
	 * does not read as true. With scientific notation on, the dot is kept only between numbers:
	 * both operands are literals, or one is a literal and the other is built only from literals.
	 * Otherwise null is returned. Example: 2*3 and 2*(3+4) get a dot, 2*x yields null.
	 */
	private Element multiplicationOperator(RBBinaryExpression object) {

		String key = ConfigurationFileKeys.USE_SCIENTIFIC_NOTATION_FOR_MULTIPLICATION.getKey();

		if (configurationProperties == null) {
			return math.dot();
		}

		if (!configurationProperties.containsKey(key)) {
			return math.dot();
		}

		String useDot = configurationProperties.getProperty(key);

		if (useDot == null || !Boolean.parseBoolean(useDot)) {
			return math.dot();
		}

		if (object.getLeftOperand() instanceof RBLiteral && object.getRightOperand() instanceof RBLiteral) {
			return math.dot();
		} else if (object.getLeftOperand() instanceof RBLiteral
				&& onlyLiteralValues(object.getRightOperand())) {
			return math.dot();
		} else if (object.getRightOperand() instanceof RBLiteral
				&& onlyLiteralValues(object.getLeftOperand())) {
			return math.dot();
		}

		return null;
	}

	/**
	 * True only if every leaf of a tree of binary expressions is an RBLiteral; any other
	 * expression kind, including null, gives false. Example: (1+2) is true, 1+x is false.
	 */
	private boolean onlyLiteralValues(RBExpression expression) {
		if (expression instanceof RBBinaryExpression) {
			return onlyLiteralValues(((RBBinaryExpression) expression).getLeftOperand()) &&
					onlyLiteralValues(((RBBinaryExpression) expression).getRightOperand());
		} else if (expression instanceof RBLiteral) {
			return true;
		}

		// any not literal
		return false;
	}

	private Element exponentBaseOperand(RBExpression base) {
		Element e = operand(base);
		if (RuleBook.exponentOperandNeedsBrackets(base)) {
			return math.fenced(e);
		}
		return e;
	}

	private Element exponentSupOperand(RBExpression base) {
		Element e = operand(base);
		if (RuleBook.exponentSupOperandNeedsBrackets(base)) {
			return math.fenced(e);
		}
		return e;
	}

	/**
	 * Each bracket helper converts the operand first and then asks RuleBook whether that operand
	 * needs fencing; the position is implied by which helper is called.
	 */
	private Element plusOperand(RBExpression operand) {
		Element e = operand(operand);
		if (RuleBook.plusOperandNeedsBrackets(operand)) {
			return math.fenced(e);
		}
		return e;
	}

	private Element subtrahend(RBExpression operand) {
		Element e = operand(operand);
		if (RuleBook.minusOperandNeedsBrackets(operand)) {
			return math.fenced(e);
		}
		return e;
	}

	private Element multiplyOperand(RBExpression operand) {
		Element e = operand(operand);
		if (RuleBook.multiplyOperandNeedsBrackets(operand)) {
			return math.fenced(e);
		}
		return e;
	}

	private Element divideOperand(RBExpression operand, RBBinaryExpression divide) {
		Element e = operand(operand);
		if (divideOperandNeedsBrackets(operand, divide)) {
			return math.fenced(e);
		}
		return e;
	}

	/**
	 * Fences only when the operand's priority is strictly lower; equal priority stays unfenced.
	 * Example: parent priority 3 and operand priority 2 gives a fenced operand.
	 */
	private Element operand(int priority, RBExpression operand) {
		Element e = operand(operand);
		if (RuleBook.getPriority(operand) < priority) {
			e = math.fenced(e);
		}
		return e;
	}

	/**
	 * A null operand gives the variable TBD(1), and a null result from doSwitch gives TBD(2), so
	 * callers always get an element. The push and pop around doSwitch keep the stack balanced
	 * whenever doSwitch returns normally.
	 */
	private Element operand(RBExpression operand) {
		Element e = math.var("TBD(1)");
		if (operand != null) {
			binaryExpressionStack.push(expr);
			e = (Element) doSwitch(operand);
			binaryExpressionStack.pop();
		}
		if (e == null) {
			e = math.var("TBD(2)");
		}
		return e;
	}

	//
	// Helpers
	//

	private boolean divideOperandNeedsBrackets(RBExpression operand, RBBinaryExpression divide) {
		// A division inside a division is fenced only when the enclosing division was itself
		// reached as an operand. At the outermost level a fraction inside a fraction stays a
		// stacked fraction without brackets.
		if (operand instanceof RBBinaryExpression) {
			RBBinaryOperator operator = ((RBBinaryExpression) operand).getOperator();
			return operator == RBBinaryOperator.DIVIDE && !binaryExpressionStack.isEmpty();
		}
		return false;
	}

	/**
	 * When this is never set, or set to null, multiplication always uses a dot.
	 */
	public void setConfigurationProperties(Properties configurationProperties) {
		this.configurationProperties = configurationProperties;
	}
}
