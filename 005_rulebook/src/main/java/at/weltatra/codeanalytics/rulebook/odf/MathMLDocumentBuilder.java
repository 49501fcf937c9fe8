/*
 * Turns a rulebook expression tree into MathML DOM elements by visiting each node through the
 * switch dispatch and returning a Node for it. createElement starts a fresh root, dispatches on
 * the given object and appends the result. Each case method renders its children recursively and
 * combines them with factory calls, wrapping a child in a fenced element when a precedence or
 * bracket rule asks for it. Operands of binary expressions go through operand(), which pushes onto
 * a stack whose depth tells divideOperandNeedsBrackets whether a division sits inside another
 * binary operand. All elements belong to one Document made in the constructor, and toString
 * serializes any of them to indented XML text.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.io.StringWriter;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MathMLDocumentBuilder extends RulebookSwitch<Object> {

	/**
	 * Owning document for every element the factory creates; it is shared by all createElement
	 * calls on this builder.
	 */
	private Document document;
	private MathMLFactory factory;
	/**
	 * Root of the most recent createElement call; each call replaces it.
	 */
	private Element root;
	/**
	 * Last binary expression entered by caseRBBinaryExpression; operand() pushes it before
	 * descending into a child.
	 */
	private RBBinaryExpression expr;
	/**
	 * Only its size is read: it is non-zero while some binary operand is being rendered.
	 */
	private final Stack<RBBinaryExpression> binaryExpressionStack;
	private int currentBinaryCount;

	/**
	 * The prefix is set to null right after the factory is made, before any element is built.
	 */
	public MathMLDocumentBuilder() {
		document = createEmptyDocument();
		factory = MathML.newFactory(document);
		factory.setNamespacePrefix(null);
		binaryExpressionStack = new Stack<RBBinaryExpression>();
	}

	/**
	 * Each call builds a new root and leaves earlier roots as they were; if dispatch yields null
	 * (as caseRBElement does) or a non-Node, the root is returned empty.
	 */
	public Element createElement(EObject rbelement) {
		root = factory.createRoot();

		Object element = doSwitch(rbelement);
		if (element instanceof Node) {
			root.appendChild((Node) element);
		}
		return root;
	}

	@Override
	public Object caseRBCondition(RBCondition object) {
		// Empty placeholders stand in for missing operands, so the row below always has three
		// children.
		Element leftOp = factory.var("");
		Element rightOp = factory.var("");
		if (object.getLeftOperand() != null) {
			leftOp = (Element) doSwitch(object.getLeftOperand());
		}
		if (object.getRightOperand() != null) {
			rightOp = (Element) doSwitch(object.getRightOperand());
		}

		if (object.getOperator() == RBConditionOperator.EQUAL) {
			// Identity, not equality: when the very same object is on both sides it is shown once,
			// without an equals sign.
			if (object.getLeftOperand() == object.getRightOperand()) {
				return leftOp;
			} else {
				return factory.row(leftOp, factory.op("="), rightOp);
			}
		} else {
			// Any operator other than EQUAL is rejected rather than rendered.
			throw new IllegalArgumentException("Condition operator " + object.getOperator() + " is not implemented.");
		}

	}

	@Override
	public Object caseRBParameter(RBParameter object) {
		// TODO  Add parameter name 
		return doSwitch(object.getValue());
	}

	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object) {
		// The called symbol's name goes through varOrSpecial, the same way as symbol references
		// and formula left-hand sides.
		String functionName = object.getCalledFunctionSymbol().getSymbolName().getSymbolString();

		// Create array for all parameter expressions
		Element[] arguments = new Element[object.getArguments().size()];
		// Arguments are rendered in order; for f(a, b) the result is a row of f followed by a
		// fenced row of a and b built with ',' as separator.
		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = (Element) doSwitch((EObject) object.getArguments().get(i));
		}

		return factory.row(factory.varOrSpecial(functionName), factory.fenced(factory.row(arguments, ",")));
	}

	/**
	 * operator priority necessary to build the correct expression (i.e. respect the operator precedence)
	 */
	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		// Priority is read only by the comparison, logical, bitwise, shift and element-of cases,
		// which fence a lower-priority operand; the arithmetic cases use the dedicated RuleBook
		// bracket rules instead.
		int priority = RuleBook.getPriority(object);
		// Recorded before descending so that operand() can push this expression.
		expr = object;
		currentBinaryCount++;
		switch (object.getOperator()) {
		case ADD: {
			Element leftOp = plusOperand(object.getLeftOperand());
			Element rightOp = plusOperand(object.getRightOperand());
			return factory.row(leftOp, factory.op("+"), rightOp);
		}
		case SUBTRACT: {
			Element leftOp = plusOperand(object.getLeftOperand());
			Element rightOp = subtrahend(object.getRightOperand());
			return factory.row(leftOp, factory.op("-"), rightOp);
		}
		case MULTIPLY: {
			Element leftOp = multiplyOperand(object.getLeftOperand());
			Element rightOp = multiplyOperand(object.getRightOperand());
			Element operator = multiplicationOperator(object);
			return factory.row(leftOp, operator, rightOp);
		}
		case MATRIX_MULTIPLY: {
			Element leftOp = multiplyOperand(object.getLeftOperand());
			Element rightOp = multiplyOperand(object.getRightOperand());
			return factory.row(leftOp, factory.crossProduct(), rightOp);
		}
		case DOT_PRODUCT: {
			Element leftOp = multiplyOperand(object.getLeftOperand());
			Element rightOp = multiplyOperand(object.getRightOperand());
			return factory.row(leftOp, factory.dotProduct(), rightOp);
		}
		// Rendered as a stacked fraction, so operands need no brackets except a nested division,
		// as decided by divideOperandNeedsBrackets.
		case DIVIDE: {
			Element leftOp = divideOperand(object.getLeftOperand(), object);
			Element rightOp = divideOperand(object.getRightOperand(), object);
			return factory.frac(leftOp, rightOp);
		}
		case MODULUS: {
			Element leftOp = divideOperand(object.getLeftOperand(), object);
			Element rightOp = divideOperand(object.getRightOperand(), object);
			return factory.row(leftOp, factory.op("%"), rightOp);
		}
		// Base and superscript have separate bracket rules because they sit in different positions
		// of the layout.
		case EXPONENT: {
			Element leftOp = exponentBaseOperand(object.getLeftOperand());
			Element rightOp = exponentSupOperand(object.getRightOperand());
			return factory.sup(leftOp, rightOp);
		}
		case EQUAL:
			return factory.row(operand(priority, object.getLeftOperand()), factory.equal(),
					operand(priority, object.getRightOperand()));
		case NOT_EQUAL:
			return factory.row(operand(priority, object.getLeftOperand()), factory.notEqual(),
					operand(priority, object.getRightOperand()));
		case LESS:
			return factory.row(operand(priority, object.getLeftOperand()), factory.less(),
					operand(priority, object.getRightOperand()));
		case NOT_LESS:
			return factory.row(operand(priority, object.getLeftOperand()), factory.notLess(),
					operand(priority, object.getRightOperand()));
		case GREATER:
			return factory.row(operand(priority, object.getLeftOperand()), factory.greater(),
					operand(priority, object.getRightOperand()));
		case NOT_GREATER:
			return factory.row(operand(priority, object.getLeftOperand()), factory.notGreater(),
					operand(priority, object.getRightOperand()));
		case AND:
			// A line break follows the AND sign, so long conjunctions wrap after each operator.
			return factory.row(operand(priority, object.getLeftOperand()), factory.and(), factory.linebreak(),
					operand(priority, object.getRightOperand()));
		case OR:
			return factory.row(operand(priority, object.getLeftOperand()), factory.or(),
					operand(priority, object.getRightOperand()));
		case BIT_SHIFT_LEFT:
			return factory.row(operand(priority, object.getLeftOperand()), factory.op("<<"),
					operand(priority, object.getRightOperand()));
		case BIT_SHIFT_RIGHT:
			return factory.row(operand(priority, object.getLeftOperand()), factory.op(">>"),
					operand(priority, object.getRightOperand()));
		case BIT_AND:
			return factory.row(operand(priority, object.getLeftOperand()), factory.op(" & "),
					operand(priority, object.getRightOperand()));
		case BIT_OR:
			return factory.row(operand(priority, object.getLeftOperand()), factory.op(" | "),
					operand(priority, object.getRightOperand()));
		case BIT_XOR:
			return factory.row(operand(priority, object.getLeftOperand()), factory.op(" ^ "),
					operand(priority, object.getRightOperand()));
		case ELEMENT_OF:
			// Phantom elements and padded spaces around the element-of sign give it extra
			// horizontal room on both sides.
			return factory.row(operand(priority, object.getLeftOperand()), factory.phantom(), factory.op(" \u2208    "), factory.phantom(),
					operand(priority, object.getRightOperand()));
		default:
			// Operators without a case here throw, so a new enum value needs its own case.
			throw new IllegalArgumentException("Binary operator " + object.getOperator() + " is not implemented.");
		}
	}

	/**
	 * Each branch returns factory.dot(), so 2*3 and 2*x alike are joined with a dot.
	 */
	private Element multiplicationOperator(RBBinaryExpression object) {
		if (object.getLeftOperand() instanceof RBLiteral && object.getRightOperand() instanceof RBLiteral) {
			return factory.dot();
		} else if (object.getLeftOperand() instanceof RBLiteral && onlyLiteralValues(object.getRightOperand())) {
			return factory.dot();
		} else if (object.getRightOperand() instanceof RBLiteral && onlyLiteralValues(object.getLeftOperand())) {
			return factory.dot();
		} else {
			return factory.dot();
		}
	}

	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression object) {
		// This local root shadows the field; the formula row is independent of createElement's
		// root.
		Element root = factory.row();

		RBFormula formula = object.getFormula();
		// Renders 'lhs = rhs', where the left side is only the symbol name and the right side is
		// rendered recursively.
		String symbolString = formula.getLeftHandSide().getSymbolName().getSymbolString();
		Element lhs = factory.varOrSpecial(symbolString);
		root.appendChild(lhs);
		root.appendChild(factory.op("="));

		Element rhs = (Element) doSwitch(formula.getRightHandSide());
		root.appendChild(rhs);

		return root;
	}

	/**
	 * Checks whether the expression contains only literal values. Is true for a literal or for a binary expression
	 * with only literal values on both sides.
	 */
	private boolean onlyLiteralValues(RBExpression expression) {
		// For (1 + 2) * 3 both sides recurse down to literals and the result is true; any symbol
		// reference, unary or function node gives false.
		if (expression instanceof RBBinaryExpression) {
			return onlyLiteralValues(((RBBinaryExpression) expression).getLeftOperand())
					&& onlyLiteralValues(((RBBinaryExpression) expression).getRightOperand());
		} else if (expression instanceof RBLiteral) {
			return true;
		}
		return false;
	}

	/**
	 * Same pattern as the other bracket helpers: render through operand() so the stack is kept,
	 * then fence when RuleBook's rule for this position asks for it.
	 */
	private Element exponentBaseOperand(RBExpression base) {
		Element e = operand(base);

		if (RuleBook.exponentOperandNeedsBrackets(base)) {
			return factory.fenced(e);
		}

		return e;
	}

	private Element exponentSupOperand(RBExpression base) {
		Element e = operand(base);

		if (RuleBook.exponentSupOperandNeedsBrackets(base)) {
			return factory.fenced(e);
		}

		return e;
	}

	private Element plusOperand(RBExpression operand) {
		Element e = operand(operand);

		if (RuleBook.plusOperandNeedsBrackets(operand)) {
			return factory.fenced(e);
		}

		return e;
	}

	private Element subtrahend(RBExpression operand) {
		Element e = operand(operand);

		if (RuleBook.minusOperandNeedsBrackets(operand)) {
			return factory.fenced(e);
		}

		return e;
	}

	private Element multiplyOperand(RBExpression operand) {
		Element e = operand(operand);

		if (RuleBook.multiplyOperandNeedsBrackets(operand)) {
			return factory.fenced(e);
		}

		return e;
	}

	/**
	 * The divide expression is passed in, but the decision uses only the operand and the stack
	 * depth.
	 */
	private Element divideOperand(RBExpression operand, RBBinaryExpression divide) {
		Element e = operand(operand);

		if (divideOperandNeedsBrackets(operand, divide)) {
			return factory.fenced(e);
		}

		return e;
	}

	/**
	 * Fences the child only when its priority is strictly lower than the parent's: a child of
	 * priority 3 under a parent of 5 is wrapped, while one of equal priority 5 is not.
	 */
	private Element operand(int priority, RBExpression operand) {
		Element e = operand(operand);

		if (RuleBook.getPriority(operand) < priority) {
			return factory.fenced(e);
		}

		return e;
	}

	private Element operand(RBExpression operand) {
		// A null operand renders as a visible placeholder instead of failing.
		Element e = factory.var("TBD(1)");

		if (operand != null) {
			// Push and pop enclose the recursive call, so the stack depth equals the number of
			// binary operands currently being rendered.
			binaryExpressionStack.push(expr);
			e = (Element) doSwitch(operand);
			binaryExpressionStack.pop();
		}

		// Node types handled by caseRBElement return null; they get a second, distinct
		// placeholder.
		if (e == null) {
			e = factory.var("TBD(2)");
		}
		return e;
	}

	private boolean divideOperandNeedsBrackets(RBExpression operand, RBBinaryExpression divide) {
		if (operand instanceof RBBinaryExpression) {
			RBBinaryOperator operator = ((RBBinaryExpression) operand).getOperator();
			// A division operand is fenced only when this division is itself inside some binary
			// operand. At top level a/(b/c) gives nested fractions, but inside x + a/(b/c) the
			// inner b/c is fenced. operand() has already popped by now, so the depth counts only
			// enclosing levels.
			return operator == RBBinaryOperator.DIVIDE && binaryExpressionStack.size() > 0;
		}
		return false;
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		if (object.getSymbolName() != null) {
			String symbolString = object.getSymbolName().getSymbolString();
			if (symbolString != null) {
				return factory.varOrSpecial(symbolString);
			}
		}
		// A missing symbol name or symbol string falls back to a dots element.
		return factory.dots();
	}

	@Override
	public Object caseRBLiteral(RBLiteral object) {
		// The literal's value text is shown as it is.
		return factory.var(object.getValue());
	}

	/**
	 * The argument is dispatched directly, not via operand(), so it adds nothing to the stack
	 * depth, and an unsupported argument yields null here.
	 */
	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		// doSwitch() returns a node
		Element operand = (Element) doSwitch(object.getArgument());

		// Create node for operator symbol
		switch (object.getOperator()) {
		// Only minus, bitwise not and logical not consult RuleBook for brackets; the other
		// operators place the operand unfenced.
		case MINUS:
			if (RuleBook.minusOperandNeedsBrackets(object.getArgument())) {
				return factory.row(factory.op("-"), factory.fenced(operand));
			}
			return factory.row(factory.op("-"), operand);
		case PLUS:
			return factory.row(factory.op("+"), operand);
		case BIT_NOT:
			if (RuleBook.notOperandNeedsBrackets(object.getArgument())) {
				return factory.row(factory.op("~"), factory.fenced(operand));
			}
			return factory.row(factory.op("~"), operand);
		case NOT:
			if (RuleBook.notOperandNeedsBrackets(object.getArgument())) {
				return factory.row(factory.not(), factory.fenced(operand));
			}
			return factory.row(factory.not(), operand);
		case DEREF:
			return factory.row(factory.op("*"), operand);
		case ADDRESSOF:
			return factory.row(factory.op("&"), operand);
		case POSTINCREMENT:
			// Post forms put the operator after the operand, and pre forms put it before.
			return factory.row(operand, factory.op("++"));
		case POSTDECREMENT:
			return factory.row(operand, factory.op("--"));
		case PREINCREMENT:
			return factory.row(factory.op("++"), operand);
		case PREDECREMENT:
			return factory.row(factory.op("--"), operand);
		default:
			throw new IllegalArgumentException("Unary operator " + object.getOperator() + " is not implemented.");
		}
	}

	@Override
	public Object caseRBElement(RBElement object) {
		// Fallback for any node type without its own case: a message is printed and null is
		// returned, which createElement skips and operand() replaces with a placeholder.
		System.out.println("Unsupported case in MathMLDocumentBuilder " + object.getClass().getName());
		return null;
	}

	/**
	 * Serializes an element to text without an XML declaration, indented and in UTF-8; a fresh
	 * Transformer is created for each call.
	 */
	public String toString(Element element) throws TransformerException {
		StringWriter sw = new StringWriter();
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

		transformer.transform(new DOMSource(element), new StreamResult(sw));
		return sw.toString();
	}

	/**
	 * A parser configuration failure yields null, which the constructor passes on to the factory.
	 */
	private Document createEmptyDocument() {
		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;
		try {
			docBuilder = docFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			return null;
		}

		return docBuilder.newDocument();
	}

}
