/*
 * RuleBookToString renders rulebook AST nodes as readable text by extending
 * RulebookSwitch<String>. Each case method builds the text for one kind of node and recurses
 * through doSwitch on its children, so nested expressions print depth first, left to right. The
 * useBrackets flag, chosen at construction, decides whether every binary expression is wrapped in
 * parentheses. When the flag is off, brackets are added only where the RuleBook helpers ask for
 * them around multiply or exponent operands. Operator and function enums are turned into symbols
 * by overloaded doSwitch helpers rather than by the switch dispatch.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

public class RuleBookToString extends RulebookSwitch<String> {

	/**
	 * When true, caseRBBinaryExpression wraps every binary expression in parentheses, and operand
	 * skips the multiply bracket check.
	 */
	private final boolean useBrackets;

	/**
	 * The default constructor leaves useBrackets false, so brackets are added only where needed.
	 */
	public RuleBookToString() {
		this(false);
	}

	public RuleBookToString(boolean useBrackets) {
		this.useBrackets = useBrackets;
	}

	@Override
	public String caseRBElement(RBElement object) {
		// Element kinds that have no more specific case are rendered through the node's own
		// toString.
		return object.toString();
	}

	@Override
	public String caseRBFormula(RBFormula object) {
		// The text has the form "lhs = rhs : precondition". The " = " is always written, so a
		// formula with only a right side x gives " = x".
		StringBuffer text = new StringBuffer();

		if (object.getLeftHandSide() != null) {
			text.append(doSwitch(object.getLeftHandSide()));
		}

		text.append(" = ");

		if (object.getRightHandSide() != null) {
			text.append(doSwitch(object.getRightHandSide()));
		}

		if (object.getPreCondition() != null) {
			text.append(" : ");

			text.append(doSwitch(object.getPreCondition()));
		}

		return text.toString();
	}

	@Override
	public String caseRBFormulaExpression(RBFormulaExpression object) {
		return doSwitch(object.getFormula());
	}

	@Override
	public String caseRBFunctionExpression(RBFunctionExpression object) {
		StringBuffer text = new StringBuffer();

		if (object.getQualifier() != null) {
			text.append(doSwitch(object.getQualifier()));
			text.append(".");
		}

		// OTHER has no fixed literal, so the raw called-function name is printed instead of the
		// enum literal.
		if (object.getFunction() == RBFunction.OTHER) {
			text.append(object.getCalledFunction());
		} else {
			text.append(doSwitch(object.getFunction()));
		}

		text.append("(");

		// ", " is written before every argument except the first, so arguments a and b give f(a,
		// b).
		boolean useSeparator = false;
		for (RBParameter arg : object.getArguments()) {

			if (useSeparator) {
				text.append(", ");
			} else {
				useSeparator = true;
			}

			text.append(doSwitch(arg));
		}

		text.append(")");

		return text.toString();
	}

	@Override
	public String caseRBCollectionExpression(RBCollectionExpression object) {
		final StringBuffer result = new StringBuffer();
		result.append("(");
		boolean useSeparator = false;
		for (final RBExpression e : object.getExpressionList()) {
			if (useSeparator) {
				result.append(", ");
			} else {
				useSeparator = true;
			}

			// Elements are rendered through RuleBook.toString rather than this instance's
			// doSwitch.
			result.append(RuleBook.toString(e));
		}
		result.append(")");
		return result.toString();
	}

	@Override
	public String caseRBParameter(RBParameter object) {
		if (object.getValue() != null) {
			return doSwitch(object.getValue());
		} else {
			// A parameter without a value is shown as the placeholder "...".
			return "...";
		}
	}

	@Override
	public String caseRBLiteral(RBLiteral object) {
		return object.getValue();
	}

	@Override
	public String caseRBRealLiteral(RBRealLiteral object) {
		try {

			// The value is normalized through Double, so "2.50" becomes "2.5" and "3.0" becomes
			// "3". "1e10" becomes "1.0E10", which keeps its ".0" because that text is not at the
			// end. Text that does not parse falls through to the raw value below.
			final Double d = Double.parseDouble(object.getValue());
			String normalizedValue = d.toString();
			if (normalizedValue.endsWith(".0")) {
				normalizedValue = normalizedValue.substring(0, normalizedValue.length() - 2);
			}
			return normalizedValue;
		} catch (final NumberFormatException e) {
			// not a parsable number, fall back to the raw value
		}
		return object.getValue();
	}

	@Override
	public String caseRBSymbolReference(RBSymbolReference object) {
		if (object.getSymbolName() != null) {
			// The symbol name is preferred, and the node's toString is used only when no name is
			// set.
			return object.getSymbolName().getSymbolString();
		} else {
			return object.toString();
		}
	}

	@Override
	public String caseRBSymbol(RBSymbol object) {
		if (object.getSymbolName() != null) {
			return object.getSymbolName().getSymbolString();
		}
		// A symbol with no name is left to the inherited case.
		return super.caseRBSymbol(object);
	}

	@Override
	public String caseRBCondition(RBCondition object) {
		StringBuffer text = new StringBuffer();

		if (object.getLeftOperand() != null) {
			// Operands and operator are joined without spaces, so a, LESS_EQUAL and b give "a<=b".
			// Only "and" and "or" bring their own spaces.
			text.append(operand(object.getLeftOperand()));
		}
		text.append(doSwitch(object.getOperator()));
		if (object.getRightOperand() != null) {
			text.append(operand(object.getRightOperand()));
		}

		return text.toString();
	}

	@Override
	public String caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		StringBuffer text = new StringBuffer();
		// Entries are concatenated with no separator between them.
		for (RBDecisionTableEntry e : object.getEntries()) {
			text.append(doSwitch(e));
		}
		return text.toString();
	}

	@Override
	public String caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		StringBuffer text = new StringBuffer();

		// Each entry renders as "case (condition): expression".
		text.append("case (");
		text.append(doSwitch(object.getCondition()));
		text.append("): ");
		text.append(doSwitch(object.getExpression()));

		return text.toString();
	}

	@Override
	public String caseRBUnaryExpression(RBUnaryExpression object) {
		StringBuffer text = new StringBuffer();

		boolean brackets = false;
		// An object that is also an RBBinaryExpression always has its argument wrapped in
		// parentheses.
		if (object instanceof RBBinaryExpression) {
			brackets = true;
		}

		// Each operator writes text placed before the argument, and an operator that is not listed
		// writes nothing. EVALUATION also forces parentheses, so its output is eval(x).
		switch (object.getOperator()) {
		case ABS:
			text.append("abs ");
			break;
		case NOT:
			text.append("not ");
			break;

		case DEREF:
			text.append("*");
			break;

		case ADDRESSOF:
			text.append("&");
			break;

		case POSTINCREMENT:
			text.append("++ ");
			break;

		case POSTDECREMENT:
			text.append("-- ");
			break;

		case PREINCREMENT:
			text.append(" ++");
			break;

		case PREDECREMENT:
			text.append(" --");
			break;

		case CEILING:
			text.append("ceiling ");
			break;

		case FLOOR:
			text.append("floor ");
			break;

		case MINUS:
			text.append(" -");
			break;

		case PLUS:
			text.append(" +");
			break;

		case SUM:
			text.append("SUM ");
			break;

		case EVALUATION:
			text.append("eval");
			brackets = true;
			break;
		case BIT_NOT:
			text.append("~");
			break;
		default:
			break;
		}

		if (brackets) {
			text.append("(");
		}
		if (object.getArgument() != null) {
			text.append(doSwitch(object.getArgument()));
		}
		if (brackets) {
			text.append(")");
		}

		return text.toString();
	}

	@Override
	public String caseRBBinaryExpression(RBBinaryExpression object) {
		StringBuffer text = new StringBuffer();
		RBBinaryOperator op = object.getOperator();

		// A missing left operand is only printed to stdout. Rendering goes on, and operand turns
		// the null into an empty string.
		if (object.getLeftOperand() == null) {
			System.out.println("caseRBBinaryExpression> " + object);
		}

		if (useBrackets) {
			text.append("(");
		}

		// The operands go through protected hooks, so a subclass can change the bracket rules for
		// each side.
		text.append(leftOperand(object.getLeftOperand(), op));

		text.append(doSwitch(object.getOperator()));

		text.append(rightOperand(object.getRightOperand(), op));

		if (useBrackets) {
			text.append(")");
		}

		return text.toString();
	}

	protected Object rightOperand(RBExpression rightOperand, RBBinaryOperator op) {
		return operand(rightOperand, op);
	}

	protected Object leftOperand(RBExpression leftOperand, RBBinaryOperator op) {
		// Unlike the multiply check in operand, this exponent check runs even when useBrackets is
		// true.
		if (op == RBBinaryOperator.EXPONENT) {
			if (RuleBook.exponentOperandNeedsBrackets(leftOperand)) {
				// e.g. (2^8)^b but not 2^(8^b)
				return "(" + doSwitch(leftOperand) + ")";
			}
		}
		return operand(leftOperand, op);
	}

	/**
	 * This one-argument form serves condition operands. It prints a debug line for null but still
	 * passes the null to doSwitch.
	 */
	private String operand(RBExpression operand) {
		if (operand == null) {
			System.out.println("   ->" + operand);
		}
		return doSwitch(operand);
	}

	/**
	 * A null operand yields "". Without global brackets, only operands of MULTIPLY are checked,
	 * and they are wrapped when RuleBook.multiplyOperandNeedsBrackets says so.
	 */
	private String operand(RBExpression operand, RBBinaryOperator op) {
		if (operand == null) {
			return "";
		}
		String e = doSwitch(operand);
		if (!useBrackets) {
			boolean needsBrackets = false;

			if (op == RBBinaryOperator.MULTIPLY) {
				needsBrackets = RuleBook.multiplyOperandNeedsBrackets(operand);
			}

			if (needsBrackets) {
				e = "(" + e + ")";
			}
		}

		return e;
	}

	@Override
	public String caseRBRangeExpression(RBRangeExpression object) {
		StringBuffer text = new StringBuffer();

		// A missing bound prints as "*", so an open upper end gives "1..*".
		if (object.getFromExpression() != null) {
			text.append(doSwitch(object.getFromExpression()));
		} else {
			text.append("*");
		}
		text.append("..");
		if (object.getToExpression() != null) {
			text.append(doSwitch(object.getToExpression()));
		} else {
			text.append("*");
		}

		return text.toString();
	}

	@Override
	public String caseRBIndexRange(RBIndexRange object) {
		final StringBuffer result = new StringBuffer();
		result.append(doSwitch(object.getIndexSymbol()));
		result.append(" := ");
		// The range text is reused directly, which gives output such as "i := 1..n".
		result.append(caseRBRangeExpression(object));
		return result.toString();
	}

	@Override
	public String caseRBParagraph(RBParagraph object) {
		return object.getText();
	}

	/**
	 * Word operators carry spaces on both sides and symbolic ones carry none, so the output is
	 * "a+b" but "a and b". NOT_LESS renders as ">=" and NOT_GREATER as "<=". Operators that are
	 * not listed render as "?".
	 */
	protected String doSwitch(RBBinaryOperator operator) {
		switch (operator) {

		case ADD:
			return "+";
		case DIVIDE:
			return "/";
		case EXPONENT:
			return "^";
		case MODULUS:
			return "%";
		case MULTIPLY:
			return "*";
		case SUBTRACT:
			return "-";

		case EQUAL:
			return "=";
		case NOT_EQUAL:
			return "<>";
		case LESS:
			return "<";
		case NOT_LESS:
			return ">=";
		case GREATER:
			return ">";
		case NOT_GREATER:
			return "<=";

		case OR:
			return " or ";
		case AND:
			return " and ";

		case BIT_AND:
			return " bit_and ";

		case BIT_OR:
			return " bit_or ";

		case BIT_XOR:
			return " bit_xor ";

		case BIT_SHIFT_RIGHT:
			return ">>";

		case BIT_SHIFT_LEFT:
			return "<<";

		case DOT_PRODUCT:
			return ".";

		case MATRIX_MULTIPLY:
			return "x";

		case ELEMENT_OF:
			return " in ";

		default:
			return "?";
		}

	}

	/**
	 * Condition operators follow the same spacing rule, and unlisted ones render as "?".
	 */
	private String doSwitch(RBConditionOperator operator) {
		switch (operator) {
		case EQUAL:
			return "=";
		case NOT_EQUAL:
			return "<>";
		case LESS:
			return "<";
		case LESS_EQUAL:
			return "<=";
		case GREATER:
			return ">";
		case GREATER_EQUAL:
			return ">=";
		case AND:
			return " and ";
		case OR:
			return " or ";
		default:
			return "?";
		}
	}

	/**
	 * A function renders as its enum literal.
	 */
	private String doSwitch(RBFunction f) {
		return f.getLiteral();
	}

	@Override
	public String caseRBForStatement(RBForStatement object) {
		// A for statement is shortened to the fixed text "for ... end", and its body is not
		// rendered.
		return "for ... end";
	}

}
