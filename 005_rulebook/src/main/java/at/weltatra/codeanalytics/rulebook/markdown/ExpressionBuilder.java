/*
 * Renders rulebook expression tree nodes as text into the buffer owned by a parent
 * MarkdownBuilder. Output is LaTeX/KaTeX math syntax, or plain code-like operators while an
 * algorithm scope is open. Each case method writes its own tokens and passes child nodes back to
 * parentBuilder.doSwitch, so recursion runs through the parent builder rather than through this
 * switch. The formula, algorithm, table, link and function-expression scopes are queried
 * statically and opened in try-with-resources blocks, so their state is shared by nested calls and
 * each scope closes when its block ends, even when a child throws.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.LiteralFormatter;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.latex.LatexEscaper;

import java.util.List;

import org.apache.commons.text.TextStringBuilder;

public class ExpressionBuilder extends RulebookSwitch<Object> implements IContentBuilder {

	/**
	 * Owns the output buffer; this class keeps no buffer of its own, so everything appended here
	 * lands in the parent's current buffer.
	 */
	private final MarkdownBuilder parentBuilder;

	public ExpressionBuilder(MarkdownBuilder parentBuilder) {
		this.parentBuilder = parentBuilder;
	}

	@Override
	public TextStringBuilder getContentBuilder() {
		return parentBuilder.getContentBuilder();
	}	
	
	/**
	 * Replaces the buffer on the parent itself, so the parent's later output also goes to the new
	 * buffer.
	 */
	@Override
	public void setContentBuilder(TextStringBuilder contentBuilder) {
		parentBuilder.setContentBuilder(contentBuilder);
	}
	
	/**
	 * Inside an algorithm scope, the call is printed as text, as in name(args). Otherwise a
	 * formula scope is opened and SUM, SQRT, EXP and ABS are typeset as math, while every other
	 * function falls back to the textual form. Of the three conditions passed to the formula
	 * scope, the first is always true and the other two hold only outside a table.
	 */
	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression functionExpression) {

		try (FunctionExpressionScope functionScope = FunctionExpressionScope.create(functionExpression)) {
			if (AlgorithmScope.isOpen()) {
				simpleTextualExpressionOutput(functionExpression);
			} else {
				try (FormulaScope scope = FormulaScope.create(this, () -> true, () -> !TableScope.isOpen(),
						() -> !TableScope.isOpen())) {
					switch (functionExpression.getFunction()) {
					case SUM:
						List<RBParameter> args = functionExpression.getArguments();
						// With exactly three arguments, argument 1 becomes the lower bound and
						// argument 2 the upper bound, and argument 0 is always the summand; for
						// example (x, i=1, n) gives \sum_{i=1}^{n}\left( x\right). Any other count
						// prints a bare \sum and ignores any arguments after the first. An empty
						// argument list makes get(0) throw IndexOutOfBoundsException.
						if (args.size() == 3) {
							getContentBuilder().append("\\sum_{");
							parentBuilder.doSwitch(functionExpression.getArguments().get(1));
							getContentBuilder().append("}^{");
							parentBuilder.doSwitch(functionExpression.getArguments().get(2));
							getContentBuilder().append("}");
						} else {
							getContentBuilder().append("\\sum ");
						}
						getContentBuilder().append("\\left( ");
						parentBuilder.doSwitch(functionExpression.getArguments().get(0));
						getContentBuilder().append("\\right) ");
						break;
					case SQRT:
						getContentBuilder().append("\\sqrt{");
						parentBuilder.doSwitch(functionExpression.getArguments().get(0));
						getContentBuilder().append("}");
						break;
					case EXP:
						getContentBuilder().append("e^{");
						parentBuilder.doSwitch(functionExpression.getArguments().get(0));
						getContentBuilder().append("}");
						break;
					case ABS:
						getContentBuilder().append("\\|");
						parentBuilder.doSwitch(functionExpression.getArguments().get(0));
						getContentBuilder().append("\\|");
						break;
					// Functions without a math form are printed like ordinary calls, including an
					// optional link.
					default:
						simpleTextualExpressionOutput(functionExpression);
					}
				}
			}
		}
		return functionExpression;
	}

	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression formulaExpression) {
		// TODO: implement
		return formulaExpression;
	}

	/**
	 * Every operator except division opens the same formula scope, whose conditions depend on the
	 * algorithm and table scopes. Arithmetic operands are wrapped in parentheses when the RuleBook
	 * predicate for that precedence level asks for it. Comparison, logical and bitwise operands
	 * are never wrapped.
	 */
	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression binaryExpression) {

		RBExpression left = binaryExpression.getLeftOperand();
		RBExpression right = binaryExpression.getRightOperand();

		try (FormulaScope scope = FormulaScope.create(this,
				()-> !AlgorithmScope.isOpen(),
				()-> !AlgorithmScope.isOpen() && !TableScope.isOpen(),
				()-> !AlgorithmScope.isOpen() && !TableScope.isOpen())) {

			switch (binaryExpression.getOperator()) {

			// The plus-level predicate applies to both sides, so a + (b - c) keeps its brackets
			// whenever RuleBook reports that the right operand needs them.
			case ADD:
				if (RuleBook.plusOperandNeedsBrackets(left)) {
					fenced(left);
				}else {
					parentBuilder.doSwitch(left);
				}
				getContentBuilder().append(" + ");
				if (RuleBook.plusOperandNeedsBrackets(right)) {
					fenced(right);
				}else {
					parentBuilder.doSwitch(right);
				}
				break;
			case SUBTRACT:
				if (RuleBook.plusOperandNeedsBrackets(left)) {
					fenced(left);
				}else {
					parentBuilder.doSwitch(left);
				}
				getContentBuilder().append(" - ");
				if (RuleBook.plusOperandNeedsBrackets(right)) {
					fenced(right);
				}else {
					parentBuilder.doSwitch(right);
				}
				break;
			// In math output the braces of \frac{..}{..} already group the operands, so they are
			// fenced only in algorithm output. For example, a divided by b gives \frac{a}{b} in a
			// formula and a / b in an algorithm.
			case DIVIDE:
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append("\\frac{");
				}
				if (AlgorithmScope.isOpen() && RuleBook.multiplyOperandNeedsBrackets(left)) {
					fenced(left);
				} else {
					parentBuilder.doSwitch(left);
				}
				if (AlgorithmScope.isOpen()) {
					getContentBuilder().append(" / ");
				} else {
					getContentBuilder().append("}{");
				}
				if (AlgorithmScope.isOpen() && RuleBook.multiplyOperandNeedsBrackets(right)) {
					fenced(right);
				} else {
					parentBuilder.doSwitch(right);
				}
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append("}");
				}
				break;
			// Produces exactly the same output as MULTIPLY.
			case DOT_PRODUCT:
				if (RuleBook.multiplyOperandNeedsBrackets(left)) {
					fenced(left);
				}else {
					parentBuilder.doSwitch(left);
				}
				if (AlgorithmScope.isOpen()) {
					getContentBuilder().append(" * ");
				} else {
					getContentBuilder().append(" \\cdot ");
				}
				if (RuleBook.multiplyOperandNeedsBrackets(right)) {
					fenced(right);
				}else {
					parentBuilder.doSwitch(right);
				}
				break;
			case MATRIX_MULTIPLY:
				if (RuleBook.multiplyOperandNeedsBrackets(left)) {
					fenced(left);
				}else {
					parentBuilder.doSwitch(left);
				}
				getContentBuilder().append(" \\times ");
				if (RuleBook.multiplyOperandNeedsBrackets(right)) {
					fenced(right);
				}else {
					parentBuilder.doSwitch(right);
				}
				break;
			case MULTIPLY:
				if (RuleBook.multiplyOperandNeedsBrackets(left)) {
					fenced(left);
				}else {
					parentBuilder.doSwitch(left);
				}
				if (AlgorithmScope.isOpen()) {
					getContentBuilder().append(" * ");
				} else {
					getContentBuilder().append(" \\cdot ");
				}
				if (RuleBook.multiplyOperandNeedsBrackets(right)) {
					fenced(right);
				}else {
					parentBuilder.doSwitch(right);
				}
				break;
			case MODULUS:
				if (RuleBook.multiplyOperandNeedsBrackets(left)) {
					fenced(left);
				}else {
					parentBuilder.doSwitch(left);
				}
				if (AlgorithmScope.isOpen()) {
					getContentBuilder().append(" % ");
				} else {
					getContentBuilder().append(" \\mod ");
				}
				if (RuleBook.multiplyOperandNeedsBrackets(right)) {
					fenced(right);
				}else {
					parentBuilder.doSwitch(right);
				}
				break;
			// Math output puts the exponent in braces; algorithm output writes a bare ^, so only
			// exponentOperandNeedsBrackets keeps a compound exponent grouped there.
			case EXPONENT:
				if (RuleBook.exponentOperandNeedsBrackets(left)) {
					fenced(left);
				}else {
					parentBuilder.doSwitch(left);
				}
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append("^{");
				} else {
					getContentBuilder().append("^");
				}
				if (RuleBook.exponentOperandNeedsBrackets(right)) {
					fenced(right);
				}else {
					parentBuilder.doSwitch(right);
				}
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append("}");
				}
				break;
			// The right-hand-side flag is set after the left side is written, so only nodes
			// rendered after the equals sign see it. If this scope is the root formula scope,
			// function calls on the right are then not made into links inside formulas, as
			// outputCalledFunctionAsLink checks the root scope's flag.
			case EQUAL:
				parentBuilder.doSwitch(left);
				getContentBuilder().append(" = ");
				scope.setIsPartOfRightHandSide(()->true);
				parentBuilder.doSwitch(right);
				break;
			case NOT_EQUAL:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \\neq ");
				} else {
					getContentBuilder().append(" != ");
				}
				parentBuilder.doSwitch(right);
				break;
			case LESS:
				parentBuilder.doSwitch(left);
				getContentBuilder().append(" < ");
				parentBuilder.doSwitch(right);
				break;
			case NOT_LESS:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \\geq ");
				} else {
					getContentBuilder().append(">=");
				}
				parentBuilder.doSwitch(right);
				break;
			case GREATER:
				parentBuilder.doSwitch(left);
				getContentBuilder().append(" > ");
				parentBuilder.doSwitch(right);
				break;
			case NOT_GREATER:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \\leq ");
				} else {
					getContentBuilder().append(" <= ");
				}
				parentBuilder.doSwitch(right);
				break;
			case AND:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \\wedge ");
				} else {
					getContentBuilder().append(" && ");
				}
				parentBuilder.doSwitch(right);
				break;
			case OR:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \\vee ");
				} else {
					getContentBuilder().append(" || ");
				}
				parentBuilder.doSwitch(right);
				break;
			case BIT_AND:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \\&");
				} else {
					getContentBuilder().append(" & ");
				}
				parentBuilder.doSwitch(right);
				break;
			case BIT_OR:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \\|");
				} else {
					getContentBuilder().append(" | ");
				}
				parentBuilder.doSwitch(right);
				break;
			case BIT_XOR:
				parentBuilder.doSwitch(left);
				getContentBuilder().append(" xor ");
				parentBuilder.doSwitch(right);
				break;
			case BIT_SHIFT_RIGHT:
				parentBuilder.doSwitch(left);
				getContentBuilder().append(" >> ");
				parentBuilder.doSwitch(right);
				break;
			case BIT_SHIFT_LEFT:
				parentBuilder.doSwitch(left);
				getContentBuilder().append(" << ");
				parentBuilder.doSwitch(right);
				break;
			// Math output uses the Unicode element-of sign U+2208 directly, not a LaTeX command.
			case ELEMENT_OF:
				parentBuilder.doSwitch(left);
				if (!AlgorithmScope.isOpen()) {
					getContentBuilder().append(" \u2208 ");
				} else {
					getContentBuilder().append(" in ");
				}
				parentBuilder.doSwitch(right);
				break;
			// Operators not listed write nothing, but the formula scope is still opened and
			// closed.
			default:
				break;
			}
		}
		return binaryExpression;
	}

	/**
	 * Opens the same formula scope as binary expressions. Prefix operators are written before the
	 * argument and postfix ones after it. An operator not listed throws IllegalArgumentException
	 * after the scope has been closed by try-with-resources.
	 */
	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression unaryExpression) {
		try (FormulaScope scope = FormulaScope.create(this,
				()-> !AlgorithmScope.isOpen(),
				()-> !AlgorithmScope.isOpen() && !TableScope.isOpen(),
				()-> !AlgorithmScope.isOpen() && !TableScope.isOpen())) {

			switch (unaryExpression.getOperator()) {

			case MINUS:
				appendOperator("-");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			case PLUS:
				appendOperator("+");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			case NOT:
				appendOperator("!");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			case DEREF:
				appendOperator("*");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			case ADDRESSOF:
				appendOperator("&");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			case POSTINCREMENT:
				parentBuilder.doSwitch(unaryExpression.getArgument());
				appendOperator("++ ");
				break;
			case POSTDECREMENT:
				parentBuilder.doSwitch(unaryExpression.getArgument());
				appendOperator("--");
				break;
			case PREINCREMENT:
				appendOperator("++");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			case PREDECREMENT:
				appendOperator("--");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			case BIT_NOT:
				appendOperator("~");
				parentBuilder.doSwitch(unaryExpression.getArgument());
				break;
			default:
				throw new IllegalArgumentException("Unary operator " + unaryExpression.getOperator() + " is not implemented.");
			}
		}
		return unaryExpression;
	}

	/**
	 * Escaping applies only while any formula scope is open, so characters such as & or ~ do not
	 * break KaTeX. Outside a formula the operator is appended unchanged.
	 */
	public void appendOperator(String operator) {
		getContentBuilder().append(FormulaScope.isOpen() ?
				LatexEscaper.escapeKatexCharacters(operator)
				: operator);
	}

	/**
	 * The literal value is appended as it is: it is not escaped and no formula scope is opened.
	 */
	@Override
	public Object caseRBLiteral(RBLiteral literal) {
		String literalValue = literal.getValue();
			getContentBuilder().append(literalValue);
			return literal;
	}

	@Override
	public Object caseRBCharLiteral(RBCharLiteral literal) {
		// The character is formatted first and then escaped, so escaping also covers whatever the
		// formatter adds.
		String literalContent = LatexEscaper.escapeKatexCharacters(LiteralFormatter.formatCharLiteral(literal));
		// Math mode is requested only when requiresMathMode says the escaped content needs it; the
		// other two scope conditions are always false. Returning inside the try block still closes
		// the scope before the method exits.
		try (FormulaScope scope = FormulaScope.create(this, () -> FormulaScope.requiresMathMode(literalContent), () -> false,
				() -> false)) {
			getContentBuilder().append(literalContent);
			return literal;
		}
	}

	@Override
	public Object caseRBStringLiteral(RBStringLiteral literal) {
		// Same flow as character literals: format, escape, then open a formula scope only if the
		// content needs math mode.
		String literalContent = LatexEscaper.escapeKatexCharacters(LiteralFormatter.formatStringLiteral(literal));

		try (FormulaScope scope = FormulaScope.create(this, () -> FormulaScope.requiresMathMode(literalContent), () -> false,
				() -> false)) {
			getContentBuilder().append(literalContent);
			return literal;
		}
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference symbolReference) {
		// The symbol string goes through the same rewriting as function names, so member access
		// and underscores look alike in both.
		String symbolReferenceString = getSymbolNameString(symbolReference.getSymbolName().getSymbolString());
		getContentBuilder().append(symbolReferenceString);

		return symbolReference;
	}

	/**
	 * Writes a comma-separated list in parentheses. The separator starts empty and is set after
	 * the first element, so no leading comma appears, and an empty collection prints "()".
	 */
	@Override
	public Object caseRBCollectionExpression(RBCollectionExpression collectionExpression) {
		String separator = "";
		getContentBuilder().append("(");

		for (RBExpression expression : collectionExpression.getExpressionList()) {
			getContentBuilder().append(separator);
			parentBuilder.doSwitch(expression);
			separator = ", ";
		}
		getContentBuilder().append(")");

		return collectionExpression;
	}

	/**
	 * Writes from..to without opening any scope, so the result depends on the scope the caller
	 * already has open.
	 */
	@Override
	public Object caseRBRangeExpression(RBRangeExpression rangeExpression) {
		parentBuilder.doSwitch(rangeExpression.getFromExpression());
		getContentBuilder().append("..");
		parentBuilder.doSwitch(rangeExpression.getToExpression());

		return rangeExpression;
	}

	/**
	 * Writes literal parentheses, not \left( \right), in both math and algorithm output.
	 */
	private void fenced(RBExpression expression) {
		getContentBuilder().append("(");
		parentBuilder.doSwitch(expression);
		getContentBuilder().append(")");
	}

	/**
	 * The qualifier is dispatched through this switch's own doSwitch, not through the parent
	 * builder, then joined to the call with a dot.
	 */
	private void simpleTextualExpressionOutput(RBFunctionExpression functionExpression) {
		RBExpression qualifier = functionExpression.getQualifier();

		if (qualifier != null) {
			doSwitch(qualifier);
			getContentBuilder().append(".");
		}
		outputCalledFunctionAsLink(functionExpression);
	}
	
	private void outputCalledFunctionAsLink(RBFunctionExpression functionExpression) {
		String calledFunction = functionExpression.getCalledFunctionSymbol().getSymbolName().getSymbolString();
		// Create a link
		final String functionCallLinkId = parentBuilder.getLinkIdManager().getLinkId(calledFunction);
		// The first condition also needs the root formula scope not to be on the right-hand side
		// of an equation and no table to be open. The second needs only a link id and no open
		// table.
		try (LinkScope scope = LinkScope.create(this, 
				() -> functionCallLinkId != null 
					&& !FormulaScope.getRootScope().isPartOfRightHandSide() 
					&& !TableScope.isOpen(), 
				()-> functionCallLinkId != null && !TableScope.isOpen(), 
				functionCallLinkId)) {
			
			// TODO: EXT: Check for special symbols and replace them accordingly
			// skip std:: prefix for any standard function
			
			// TODO: EXT: make this into an extension of the algorithm
			calledFunction = normalizeFunctionCall(calledFunction);
			getContentBuilder().append(calledFunction).append("(");
			// The flag is set after the first argument, so a comma goes before every later
			// argument.
			boolean separator = false;
			for (RBParameter argument : functionExpression.getArguments()) {
				if (separator) {
					getContentBuilder().append(", ");
				} else {
					separator = true;
				}
				parentBuilder.doSwitch(argument);
			}
			getContentBuilder().append(")");
		}
	}

	private String getSymbolNameString(String symbolString) {
		// replace -> by . so that member access is shown with a dot
		if (symbolString.contains("->")) {
			symbolString = symbolString.replace("->", ".");
		}
		
		// The other rewrites happen only in math mode of the root formula scope. There a hyphen
		// becomes \text{-} so it is not typeset as a minus sign. Underscores are either escaped or
		// turned into subscripts, depending on the builder option.
		if (FormulaScope.isOpen() && FormulaScope.getRootScope().isInMathMode()) {
			if (symbolString.contains("-")) {
				symbolString = symbolString.replace("-", "\\text{-}");
			}
			// With subscripts turned off, every underscore is escaped, so hidden_i prints
			// hidden\_i.
			if (!parentBuilder.getMarkdownBuilderOptions().useSubscriptInIdentifier()) {
				symbolString = symbolString.replace("_", "\\_");
			} else {
				symbolString = escapeUnderscores(symbolString);
			}
		}
		return symbolString;
	}

	/**
	 * The rewrite needs an underscore after the first character and no existing "_{". For example,
	 * hidden_i_m becomes hidden_{i,m}. A leading underscore, a name with no underscore and x_{1}
	 * are all left unchanged.
	 */
	private String escapeUnderscores(String symbolString) {
		int firstUnderscoreIndex = symbolString.indexOf("_");
		if (firstUnderscoreIndex > 0 
			&& !symbolString.contains("_{")) {
			// special treatment of underscores for the case that they are part of a identifier, e.g., idx_i or hidden_i,m
			// (1) The first underscore in the string is treated as subscript start in LaTeX
			// (2) any additional underscore is replaced by a comma			
			String majorIdentifier = symbolString.substring(0, firstUnderscoreIndex);
			String minorIdentifier = symbolString.substring(firstUnderscoreIndex + 1);
			minorIdentifier = minorIdentifier.replace("_", ",");
			symbolString = majorIdentifier + "_{" + minorIdentifier +"}";
		}
		return symbolString;
	}

	/**
	 * Removes at most one leading "std::", then applies the symbol rewriting, so std::max becomes
	 * max. Other namespaces keep their "::".
	 */
	private String normalizeFunctionCall(String calledFunction) {
		// TODO: EXT: make this into an extension of the algorithm
		String stdNamespace = "std::"; 
		if (calledFunction.startsWith(stdNamespace)) { 
			calledFunction = calledFunction.substring(stdNamespace.length());
		}
		calledFunction = getSymbolNameString(calledFunction);
		return calledFunction;
	}
	
}
