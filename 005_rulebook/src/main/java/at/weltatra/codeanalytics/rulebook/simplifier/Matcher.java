/*
 * Decides whether a concrete expression fits a pattern expression and records variable bindings in
 * a shared Substitutions object. The constructor pushes the pattern root, and the caller then runs
 * doSwitch on the concrete expression. Each case method compares the visited node with the pattern
 * node on top of the stack, pushing the matching pattern child before recursing into each actual
 * child and popping it afterwards. Before any structural check a node is offered to
 * Substitutions.bind, and an already bound pattern variable is replaced by its bound value. Two
 * special pattern nodes, MultiplicationSelector and ArrayAccessProxy, split a product or an array
 * access into parts that are matched separately.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.interpreter.Rulebook;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Each case returns MATCH or NO_MATCH, and every push is popped before the case returns, including
 * after a failed child, so the stack stays balanced.
 */
public class Matcher extends RulebookSwitch<Boolean> {
	private static final Boolean MATCH = Boolean.TRUE;
	private static final Boolean NO_MATCH = Boolean.FALSE;
	/**
	 * Passed to getExpectedExpression only to name the flag at call sites.
	 */
	private static final boolean SUBSTITUTE = true;

	/**
	 * The top is the pattern node that corresponds to the actual node being visited.
	 */
	private final Stack<RBExpression> expectedExprStack = new Stack<>();
	/**
	 * Bindings accumulate across the whole match; this class never removes a binding made in a
	 * branch that later fails.
	 */
	private Substitutions substitutions;

	/**
	 * Only the constructor pushes a root, so an instance serves one pattern and one binding store.
	 */
	public Matcher(RBExpression expression, Substitutions substituions) {
		pushExpectedExpression(expression);
		this.substitutions = substituions;
	}

	private void pushExpectedExpression(RBExpression expression) {
		expectedExprStack.push(expression);
	}

	private RBExpression popExpectedExpression() {
		return expectedExprStack.pop();
	}

	private RBExpression getExpectedExpression() {
		return expectedExprStack.peek();
	}

	/**
	 * With substitute true, an already bound pattern variable yields its bound expression, and the
	 * actual node is compared with that earlier binding; for a pattern x + x, the right operand
	 * must have the same structure as whatever x bound on the left.
	 */
	private RBExpression getExpectedExpression(boolean substitute) {
		RBExpression expr = getExpectedExpression();
		if (substitute && substitutions.isBoundVariable(expr)) {
			return substitutions.get(Substitutions.getVariableName(expr));
		}
		return expr;
	}

	/**
	 * Offers the actual node to Substitutions for the current pattern node; a true result counts
	 * as a match without any structural comparison.
	 */
	private boolean bind(RBExpression expression) {
		return substitutions.bind(getExpectedExpression(), expression);
	}

	@Override
	public Boolean caseRBBinaryExpression(RBBinaryExpression object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);

		// Checked before the binary-type test because the selector is not an RBBinaryExpression.
		if (expected instanceof MultiplicationSelector) {
			return selectMultiplication(object, (MultiplicationSelector) expected);
		}

		if (!(expected instanceof RBBinaryExpression)) {
			return NO_MATCH;
		}

		RBBinaryExpression expr = (RBBinaryExpression) expected;
		if (expr.getOperator() != object.getOperator()) {
			return NO_MATCH;
		}

		// Operands pair left with left and right with right; no commutative reordering is
		// attempted.
		pushExpectedExpression(expr.getLeftOperand());
		boolean match = doSwitch(object.getLeftOperand());
		popExpectedExpression();
		if (!match) {
			return NO_MATCH;
		}

		pushExpectedExpression(expr.getRightOperand());
		match = doSwitch(object.getRightOperand());
		popExpectedExpression();
		return match;

	}

	/**
	 * Splits a product at the position given by indexOfNonLiteral into the factors before it and
	 * the factors from it on. Each part is rebuilt as its own product and matched against the
	 * selector's two references.
	 */
	private Boolean selectMultiplication(RBBinaryExpression object, MultiplicationSelector selector) {
		if (object.getOperator() != RBBinaryOperator.MULTIPLY) {
			return NO_MATCH;
		}

			List<RBExpression> multiplicands = new ArrayList<>();
			SimplifierCore.extractMultiplicands(multiplicands, object);
			int index = SimplifierCore.indexOfNonLiteral(multiplicands);
			// Position 0 leaves no leading factors to match.
			if (index == 0) {
				return NO_MATCH;
			}
			// The second part must hold at least two factors: [2, 3, x, y] with position 2 gives
			// 2*3 and x*y, while [2, x] with position 1 is rejected.
			if (index >= multiplicands.size() - 1) {
				return NO_MATCH;
			}
			// Bounds are inclusive, so the first part spans positions 0 to index-1 and the second
			// runs to the last factor.
			RBExpression literalExpr = multiply(multiplicands, 0, index - 1);
			RBExpression nonLiteralExpr = multiply(multiplicands, index, multiplicands.size() - 1);

			pushExpectedExpression(selector.getLiteralReference());
			boolean match = doSwitch(literalExpr);
			popExpectedExpression();
			if (!match) {
				return NO_MATCH;
			}

			pushExpectedExpression(selector.getNonLiteralReference());
			match = doSwitch(nonLiteralExpr);
			popExpectedExpression();
			return match;
	}

	/**
	 * Folds factors start..end inclusive into a left-nested chain of new MULTIPLY nodes, so [a, b,
	 * c] gives (a*b)*c; a single factor is returned as is, without a new node.
	 */
	private RBExpression multiply(List<RBExpression> multiplicands, int start, int end) {
		RBExpression expression = multiplicands.get(start);
		for (int i = start + 1; i <= end; i++) {
			RBExpression rhs = multiplicands.get(i);
			RBBinaryExpression binExpr = RulebookFactory.eINSTANCE.createRBBinaryExpression();
			binExpr.setOperator(RBBinaryOperator.MULTIPLY);
			binExpr.setLeftOperand(expression);
			binExpr.setRightOperand(rhs);
			expression = binExpr;
		}
		return expression;
	}

	@Override
	public Boolean caseRBCollectionExpression(RBCollectionExpression object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);
		if (!(expected instanceof RBCollectionExpression)) {
			return NO_MATCH;
		}

		RBCollectionExpression expr = (RBCollectionExpression) expected;
		// Collections match only at equal size, element by element in the same order.
		if (expr.getExpressionList().size() != object.getExpressionList().size()) {
			return NO_MATCH;
		}
		for (int i = 0; i < expr.getExpressionList().size(); i++) {
			pushExpectedExpression(expr.getExpressionList().get(i));
			boolean match = doSwitch(object.getExpressionList().get(i));
			popExpectedExpression();
			if (!match) {
				return NO_MATCH;
			}
		}
		return MATCH;
	}

	@Override
	public Boolean caseRBComplexLiteral(RBComplexLiteral object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);

		if (!(expected instanceof RBComplexLiteral)) {
			return NO_MATCH;
		}

		// The imaginary part is compared before the real part, and both must match.
		RBComplexLiteral expr = (RBComplexLiteral) expected;
		pushExpectedExpression(expr.getImagPart());
		boolean match = doSwitch(object.getImagPart());
		popExpectedExpression();
		if (!match) {
			return NO_MATCH;
		}

		pushExpectedExpression(expr.getRealPart());
		match = doSwitch(object.getRealPart());
		popExpectedExpression();
		return match;
	}

	@Override
	public Boolean caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		// Decision tables are rejected before bind is tried, so not even a pattern variable can
		// capture one.
		return NO_MATCH;
	}

	/**
	 * Reached from caseRBFormulaExpression, which pushes the formula expression again, so an
	 * expected RBFormulaExpression is unwrapped to its formula. Only the left- and right-hand
	 * sides are compared; index ranges and preconditions do not affect the result.
	 */
	@Override
	public Boolean caseRBFormula(RBFormula object) {
		RBExpression expected = getExpectedExpression(SUBSTITUTE);

		RBFormula expr = null;
		if (expected instanceof RBFormula) {
			expr = (RBFormula) expected;
		} else if (expected instanceof RBFormulaExpression) {
			expr = ((RBFormulaExpression) expected).getFormula();
		} else {
			return NO_MATCH;
		}

		pushExpectedExpression(expr.getLeftHandSide());
		boolean match = doSwitch(object.getLeftHandSide());
		popExpectedExpression();
		if (!match) {
			return NO_MATCH;
		}

		pushExpectedExpression(expr.getRightHandSide());
		match = doSwitch(object.getRightHandSide());
		popExpectedExpression();
		if (!match) {
			return NO_MATCH;
		}
		return MATCH;
	}

	@Override
	public Boolean caseRBFormulaExpression(RBFormulaExpression object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);
		if (!(expected instanceof RBFormulaExpression)) {
			return NO_MATCH;
		}

		RBFormulaExpression expr = (RBFormulaExpression) expected;
		// Re-pushes the same pattern so caseRBFormula finds it on top while the actual formula is
		// visited.
		pushExpectedExpression(expr);
		Boolean match = doSwitch(object.getFormula());
		popExpectedExpression();
		return match;
	}

	@Override
	public Boolean caseRBFunctionExpression(RBFunctionExpression object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);
		if (!(expected instanceof RBFunctionExpression)) {
			return NO_MATCH;
		}

		RBFunctionExpression expr = (RBFunctionExpression) expected;
		// Two OTHER functions are told apart by their called function; any other pair matches only
		// when the function kinds are equal, so OTHER never matches another kind.
		if (object.getFunction() == RBFunction.OTHER && (expr.getFunction() == RBFunction.OTHER)) {
			if (!object.getCalledFunction().equals(expr.getCalledFunction())) {
				return NO_MATCH;
			}
		} else if (!expr.getFunction().equals(object.getFunction())) {
			return NO_MATCH;
		}
		if (expr.getArguments().size() != object.getArguments().size()) {
			return NO_MATCH;
		}
		// Arguments are matched by position through their values only.
		for (int i = 0; i < expr.getArguments().size(); i++) {
			RBParameter expectedParam = expr.getArguments().get(i);
			RBParameter actualParam = object.getArguments().get(i);
			pushExpectedExpression(expectedParam.getValue());
			boolean match = doSwitch(actualParam.getValue());
			popExpectedExpression();
			if (!match) {
				return NO_MATCH;
			}
		}
		return MATCH;
	}

	@Override
	public Boolean caseRBLiteral(RBLiteral object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);

		if (!(expected instanceof RBLiteral)) {
			return NO_MATCH;
		}

		RBLiteral expr = (RBLiteral) expected;
		// Literals match only when their stored values are equal under equals; no numeric
		// normalisation happens here.
		if (expr.getValue().equals(object.getValue())) {
			return MATCH;
		}
		return NO_MATCH;
	}

	@Override
	public Boolean caseRBMatrix(RBMatrix object) {
		// Matrices are rejected before bind is tried, so no pattern variable can capture one.
		return NO_MATCH;
	}

	@Override
	public Boolean caseRBRangeExpression(RBRangeExpression object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);
		if (!(expected instanceof RBRangeExpression)) {
			return NO_MATCH;
		}

		RBRangeExpression expr = (RBRangeExpression) expected;
		pushExpectedExpression(expr.getFromExpression());
		boolean match = doSwitch(object.getFromExpression());
		popExpectedExpression();
		if (!match) {
			return NO_MATCH;
		}

		pushExpectedExpression(expr.getToExpression());
		match = doSwitch(object.getToExpression());
		popExpectedExpression();
		return match;
	}

	@Override
	public Boolean caseRBSymbolReference(RBSymbolReference object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);
		// An ArrayAccessProxy pattern takes over the whole symbol reference, ahead of the plain
		// identifier comparison.
		if (expected instanceof ArrayAccessProxy) {
			return selectArray(object, (ArrayAccessProxy) expected);
		}

		if (!(expected instanceof RBSymbolReference)) {
			return NO_MATCH;
		}

		RBSymbolReference expr = (RBSymbolReference) expected;
		// Only the identifiers are compared; the symbol string and any other fields of the name
		// are ignored.
		if (expr.getSymbolName().getIdentifier().equals(object.getSymbolName().getIdentifier())) {
			return MATCH;
		}
		return NO_MATCH;
	}

	/**
	 * Needs a one-dimensional access and a proxy with exactly one index. The array's identifier is
	 * matched against the proxy name first, then the index against the proxy's single index
	 * pattern.
	 */
	private Boolean selectArray(RBSymbolReference object, ArrayAccessProxy selector) {
		if (object.getArrayDimension() != 1) {
			return NO_MATCH;
		}
		if (selector.getIndices().length != 1) {
			return NO_MATCH;
		}
		
		RulebookFactory f = RulebookFactory.eINSTANCE;
		
		// A fresh reference carrying only the identifier, so the name pattern is matched against
		// the bare array name rather than the whole access.
		RBSymbolReference identifier = f.createRBSymbolReference();
		identifier.setSymbolName(f.createRBSymbolName());
		identifier.getSymbolName().setIdentifier(object.getSymbolName().getIdentifier());
		identifier.getSymbolName().setSymbolString(object.getSymbolName().getIdentifier());
		
		pushExpectedExpression(selector.getName());
		boolean match = doSwitch(identifier);
		popExpectedExpression();
		if (!match) {
			return NO_MATCH;
		}

		// A result other than -1 becomes a literal holding its decimal text, so 3 becomes the
		// literal "3", which is matched against the index pattern.
		int index = Rulebook.getArrayIndex(object);
		if (index != -1) {
			RBLiteral literal = f.createRBLiteral();
			literal.setValue(Integer.toString(index));
			pushExpectedExpression(selector.getIndices()[0]);
			match = doSwitch(literal);
			popExpectedExpression();
			return match;
		}
		
		// Otherwise the index is tried as a variable name wrapped in a fresh symbol reference;
		// when neither form is available the access does not match.
		String name = Rulebook.getArrayAccessVariableName(object);
		if (name != null) {
			RBSymbolReference symbol = f.createRBSymbolReference();
			symbol.setSymbolName(f.createRBSymbolName());
			symbol.getSymbolName().setIdentifier(name);
			symbol.getSymbolName().setSymbolString(name);
			pushExpectedExpression(selector.getIndices()[0]);
			match = doSwitch(symbol);
			popExpectedExpression();
			return match;
		}
		return NO_MATCH;
	}

	@Override
	public Boolean caseRBUnaryExpression(RBUnaryExpression object) {
		if (bind(object)) {
			return MATCH;
		}

		RBExpression expected = getExpectedExpression(SUBSTITUTE);
		if (!(expected instanceof RBUnaryExpression)) {
			return NO_MATCH;
		}

		RBUnaryExpression expr = (RBUnaryExpression) expected;
		if (!expr.getOperator().equals(object.getOperator())) {
			return NO_MATCH;
		}

		pushExpectedExpression(expr.getArgument());
		boolean match = doSwitch(object.getArgument());
		popExpectedExpression();
		return match;
	}
}
