/*
 * Decides whether one expression orders strictly above another, and gives an ordering over
 * rulebook expression trees. accept looks up two named expressions in a Substitutions and asks
 * compare whether the first ranks higher. compare first orders by the rank from ExpressionOrdinal.
 * When the ranks tie, it dispatches on the left node's type through the RulebookSwitch case
 * methods, with the right operand held in the rhsExpression field. The case methods recurse into
 * compare on child nodes, and many mixed-type pairs are handled by swapping the arguments and
 * negating the result. Because the right operand lives in a field, compare saves and restores it
 * around each dispatch so that nested comparisons, including the sorts in compareMultiplicands, do
 * not disturb the caller's comparison.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import static at.weltatra.codeanalytics.commons.contracts.Contract.assertNotNull;
import static at.weltatra.codeanalytics.commons.contracts.Contract.fail;
import static at.weltatra.codeanalytics.commons.contracts.Contract.requires;

import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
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
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.simplifier.ICondition;
import at.weltatra.codeanalytics.rulebook.simplifier.SimplifierCore;
import at.weltatra.codeanalytics.rulebook.simplifier.Substitutions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Only the sign of each Integer result matters, as with a Comparator: negative means left ranks
 * lower, zero means equal, positive means left ranks higher.
 */
public class GreaterThanCondition extends RulebookSwitch<Integer>implements ICondition, Comparator<RBExpression> {
	/**
	 * Mutable holder of two operands; sort swaps them so that second ends up being the one that
	 * compares larger.
	 */
	static class Pair {
		public RBExpression first;
		public RBExpression second;

		public Pair(RBExpression first, RBExpression second) {
			this.first = first;
			this.second = second;
		}

		public void swap() {
			RBExpression t = this.first;
			this.first = this.second;
			this.second = t;
		}
	}

	/**
	 * Boxed results that the case methods return directly, also used as the tie-breaker argument
	 * of the three-argument compare.
	 */
	private final static Integer LESS = -1;
	private final static Integer EQUAL = 0;
	private final static Integer GREATER = 1;
	
	private final String lhsName;
	private final String rhsName;
	/**
	 * Right operand of the comparison currently being dispatched; the case methods read it as
	 * their second argument, and it is set only inside compare.
	 */
	private RBExpression rhsExpression;
	
	/**
	 * Both names are keys that accept looks up in the Substitutions it is given.
	 */
	public GreaterThanCondition(final String lhs, final String rhs) {
		lhsName = lhs;
		rhsName = rhs;
	}
	
	@Override
	public boolean accept(final Substitutions substitutions) {
		final RBExpression lhsExpr = substitutions.get(lhsName);
		final RBExpression rhsExpr = substitutions.get(rhsName);
		assertNotNull(lhsExpr);
		assertNotNull(rhsExpr);
		return compare(lhsExpr, rhsExpr) > 0;
	} 
	
	@Override
	public int compare(final RBExpression lhsExpr, final RBExpression rhsExpr) {
		requires(lhsExpr != null, "Left-hand-side expression must not be null!");
		requires(rhsExpr != null, "Right-hand-side expression must not be null!");
		
		final int lhsOrdinal = ExpressionOrdinal.get(lhsExpr);
		final int rhsOrdinal = ExpressionOrdinal.get(rhsExpr);
		
		// Expressions of different rank are ordered by rank alone, without looking at their
		// contents; for ranks 3 and 5 the result is -2, and only its sign counts.
		if (lhsOrdinal != rhsOrdinal) {
			return lhsOrdinal - rhsOrdinal;
		} else {
			// Case methods call compare recursively, which overwrites rhsExpression; the finally
			// block restores the enclosing value even if an assertion throws, so the caller's
			// dispatch still sees its own right operand.
			RBExpression old = rhsExpression;
			try {
				rhsExpression = rhsExpr;
				Integer result = doSwitch(lhsExpr);
				assertNotNull(result);
				return result;
			} finally {
				rhsExpression = old;
			}
		}
	}
	
	/**
	 * Used where the left side equals part of the right side. For a literal against 3+2i, if the
	 * literal equals the real part 3, the result is LESS, so the complex value ranks above its
	 * bare real part.
	 */
	private int compare(final RBExpression lhsExpr, final RBExpression rhsExpr, final int resultIfEqual) {
		int result = compare(lhsExpr, rhsExpr);
		if (result == 0) { 
			return resultIfEqual;
		} else {
			return result;
		}
	}
	
	/**
	 * Compares a leaf-like left side against a binary expression. A power is ranked against its
	 * base and wins ties, so x^2 ranks above x. A sum or difference is handled by compareSummands
	 * with the roles swapped and the result negated, so the left side ranks higher only when it
	 * exceeds both summands. A product is compared factor by factor. For any other operator, the
	 * left side is compared against the larger operand, and the binary expression wins ties.
	 */
	private int compareToBinaryExpression(final RBExpression lhsExpr, final RBBinaryExpression rhsExpr) {
		if (rhsExpr.getOperator() == RBBinaryOperator.EXPONENT) {
			return compare(lhsExpr, rhsExpr.getLeftOperand(), LESS);
		} else if (rhsExpr.getOperator() == RBBinaryOperator.ADD || rhsExpr.getOperator() == RBBinaryOperator.SUBTRACT) {
			return -compareSummands(rhsExpr, lhsExpr);
		} else if (rhsExpr.getOperator() == RBBinaryOperator.MULTIPLY) {
			return compareMultiplicands(lhsExpr, rhsExpr);
		} else {
			Pair pair = sort(rhsExpr.getLeftOperand(), rhsExpr.getRightOperand());
			return compare(lhsExpr, pair.second, LESS);			
		}
	}
	
	private int compareToFormulaExpression(final RBExpression lhsExpr, final RBFormulaExpression rhsExpr) {
		Pair pair = sort(rhsExpr.getFormula().getLeftHandSide(), rhsExpr.getFormula().getRightHandSide());
		return compare(lhsExpr, pair.second, LESS);
	}
	
	/**
	 * Orders two expressions so that pair.second is the larger. sort(5, 3) compares 5 with 3, gets
	 * +1 and swaps, giving first=3 and second=5. On a tie the original order is kept.
	 */
	private Pair sort(final RBExpression first, final RBExpression second) {
		final Pair pair = new Pair(first, second);
		// Ensure that the largest expression is taken, not the first!
		// compare(RBLiteral, RBLiteral) provides the actual compare, returning -1, 0 or +1
		if (compare(first, second) > 0) {
			pair.swap();
		}
		return pair;
	}
	
	@Override
	public Integer caseRBAnnotationExpression(RBAnnotationExpression object) {
		// The cast needs the right side to be an annotation expression as well; the annotations
		// themselves are ignored and only the inner expressions are compared.
		RBAnnotationExpression rhs = (RBAnnotationExpression)rhsExpression;
		return compare(object.getInnerExpression(), rhs.getInnerExpression());
	}

	@Override
	public Integer caseRBLiteral(RBLiteral object) {
		// Two plain literals compare by numeric value through toValue; "2.5" against "true"
		// becomes 2.5 against 1.0 and gives +1.
		if (rhsExpression instanceof RBLiteral) {
			double leftValue = toValue(object);
			double rightValue = toValue((RBLiteral)rhsExpression);
			
			if (leftValue < rightValue) return -1;
			else if (leftValue > rightValue) return 1;
			else return 0;
		} else if (rhsExpression instanceof RBComplexLiteral) {
			return compare(object, ((RBComplexLiteral)rhsExpression).getRealPart(), LESS);
		} else if (rhsExpression instanceof RBSymbolReference) {
			// Symbols and function calls always rank above a plain literal.
			return LESS;
		} else if (rhsExpression instanceof RBUnaryExpression) {
			RBUnaryExpression rhs = (RBUnaryExpression)rhsExpression;
			// A signed argument is compared by its magnitude alone: 5 against -7 compares 5 with 7
			// and gives -1.
			switch (rhs.getOperator()) {
				case PLUS :
				case MINUS: return compare(object, rhs.getArgument());
				default: return LESS;
			}
		} else if (rhsExpression instanceof RBBinaryExpression) {
			return compareToBinaryExpression(object, (RBBinaryExpression)rhsExpression);
		} else if (rhsExpression instanceof RBFormulaExpression) {
			return compareToFormulaExpression(object, (RBFormulaExpression)rhsExpression);
		} else if (rhsExpression instanceof RBFunctionExpression) {
			return LESS;
		} else {
			fail("Unsupported type in right-hand-side " + rhsExpression.getClass().getSimpleName());
			return EQUAL;
		}
	}
	
	/**
	 * Maps "true" to 1.0 and "false" to 0.0, and parses anything else as a double. Unparsable text
	 * yields 0.0, so "abc" ranks equal to "0". A parsed NaN fails both the < and > tests in
	 * caseRBLiteral and therefore compares equal to every literal.
	 */
	public double toValue(RBLiteral literal) {
		if ("true".equals(literal.getValue())) return 1.0;
		if ("false".equals(literal.getValue())) return 0.0;
		try {
			return Double.parseDouble(literal.getValue());
		} catch (NumberFormatException nfe) {
			// Non-numeric literals count as zero
			return 0.0;
		}
	}
	
	@Override
	public Integer caseRBComplexLiteral(RBComplexLiteral object) {
		// This mixed pair is decided by caseRBLiteral with the arguments swapped, and the result
		// is negated so both directions agree.
		if (rhsExpression instanceof RBLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBComplexLiteral) {
			// Two complex literals order by real part first, then by imaginary part: 1+2i against
			// 1+5i ties on 1 and then gives a negative result from 2 against 5.
			RBComplexLiteral rhs = (RBComplexLiteral)rhsExpression;
			int result = compare(object.getRealPart(), rhs.getRealPart());
			if (result != 0) return result;
			else return compare(object.getImagPart(), rhs.getImagPart());
		} else if (rhsExpression instanceof RBSymbolReference) {
			return LESS;
		} else if (rhsExpression instanceof RBUnaryExpression) {
			RBUnaryExpression rhs = (RBUnaryExpression)rhsExpression;
			// As with real literals, a plus or minus sign on the right is ignored and only its
			// argument is compared.
			switch (rhs.getOperator()) {
				case PLUS:
				case MINUS: {
					if (rhs.getArgument() instanceof RBLiteral || rhs.getArgument() instanceof RBComplexLiteral) {
						return compare(object, rhs.getArgument());
					} else {
						return compare(object, rhs.getArgument());
					}
				}
				default: return LESS;
			}
		} else if (rhsExpression instanceof RBBinaryExpression) {
			return compareToBinaryExpression(object, (RBBinaryExpression)rhsExpression);
		} else if (rhsExpression instanceof RBFormulaExpression) {
			return compareToFormulaExpression(object, (RBFormulaExpression)rhsExpression);
		} else if (rhsExpression instanceof RBFunctionExpression) {
			return LESS;
		} else {
			fail("Unsupported type in right-hand-side " + rhsExpression.getClass().getSimpleName());
			return EQUAL;
		}
	}
	
	@Override
	public Integer caseRBSymbolReference(RBSymbolReference object) {
		if (rhsExpression instanceof RBLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBComplexLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBSymbolReference) {
			RBSymbolReference rhs = (RBSymbolReference)rhsExpression;
			// Two symbols order by String.compareTo on their names, so "a" against "b" is negative
			// and "x" against "x1" is negative; the magnitude can exceed 1.
			return object.getSymbolName().getSymbolString().compareTo(rhs.getSymbolName().getSymbolString());
		} else if (rhsExpression instanceof RBUnaryExpression) {
			RBUnaryExpression rhs = (RBUnaryExpression)rhsExpression;
			switch (rhs.getOperator()) {
				case PLUS:
				case MINUS: return compare(object, rhs.getArgument());
				default: return LESS;
			}
		} else if (rhsExpression instanceof RBBinaryExpression) {
			return compareToBinaryExpression(object, (RBBinaryExpression)rhsExpression);
		} else if (rhsExpression instanceof RBFormulaExpression) {
			return compareToFormulaExpression(object, (RBFormulaExpression)rhsExpression);
		} else if (rhsExpression instanceof RBFunctionExpression) {
			return LESS;
		} else {
			fail("Unsupported type in right-hand-side " + rhsExpression.getClass().getSimpleName());
			return EQUAL;
		}
	}
	
	@Override
	public Integer caseRBUnaryExpression(RBUnaryExpression object) {
		// Lower-ranked left kinds already define their order against unary expressions, so these
		// branches swap the arguments and negate the result.
		if (rhsExpression instanceof RBLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBComplexLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBSymbolReference) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBUnaryExpression) {
			RBUnaryExpression rhs = (RBUnaryExpression)rhsExpression;
			// Operators are compared first. PLUS and MINUS share one ordinal, so -x against +x
			// falls through to comparing x with x and comes out equal.
			int result = getOrdinal(object.getOperator()) - getOrdinal(rhs.getOperator());
			if (result != 0) return result;
			else {
				return compare(object.getArgument(), rhs.getArgument());				
			}
		} else if (rhsExpression instanceof RBBinaryExpression) {
			// Against a binary expression or formula, only the operand is compared with the whole
			// right side; -x against x*y compares x with x*y.
			return compare(object.getArgument(), rhsExpression);
		} else if (rhsExpression instanceof RBFormulaExpression) {
			return compare(object.getArgument(), rhsExpression);
		} else if (rhsExpression instanceof RBFunctionExpression) {
			return compare(object.getArgument(), rhsExpression, LESS);
		} else {
			fail("Unsupported type in right-hand-side " + rhsExpression.getClass().getSimpleName());
			return EQUAL;
		}
	}
	
	/**
	 * The numbers only fix the order between different unary operators; gaps between them have no
	 * meaning.
	 */
	private int getOrdinal(final RBUnaryOperator operator) {
		switch (operator) {
			case PLUS: 
			case MINUS: return 1;
			case NOT: return 3;
			case PREDECREMENT: return 4;
			case PREINCREMENT: return 5;
			case POSTDECREMENT: return 6;
			case POSTINCREMENT: return 7;
			case DEREF: return 8;
			case ADDRESSOF: return 9;
			case ABS : return 10;
			case CEILING : return 11;
			case FLOOR : return 12;
			case SUM : return 13;
			case EVALUATION : return 14;
			case BIT_NOT: return 15;
			default: 
				fail("Missing case for new unary operator");
				return 100;
		}
	}
	
	/**
	 * Binary expressions are compared first by the operator ordinal, then by a structural rule
	 * chosen from the two operators.
	 */
	@Override
	public Integer caseRBBinaryExpression(RBBinaryExpression object) {
		if (rhsExpression instanceof RBLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBComplexLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBSymbolReference) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBUnaryExpression) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBBinaryExpression) {
			RBBinaryExpression rhs = (RBBinaryExpression)rhsExpression;
			
			RBBinaryOperator leftOp = object.getOperator();
			RBBinaryOperator rightOp = rhs.getOperator();
			
			int result = getOrdinal(leftOp) - getOrdinal(rightOp);
			if (result != 0) return result;
			
			// Powers order by base, then by exponent: x^2 against x^3 ties on x and then gives a
			// negative result from 2 against 3.
			if (leftOp == RBBinaryOperator.EXPONENT && rightOp == RBBinaryOperator.EXPONENT) {
				result = compare(object.getLeftOperand(), rhs.getLeftOperand());
				if (result != 0) return result;
				else return compare(object.getRightOperand(), rhs.getRightOperand());
			} else if (leftOp == RBBinaryOperator.DIVIDE && rightOp == RBBinaryOperator.DIVIDE) {
				result = compare(object.getRightOperand(), rhs.getRightOperand());
				if (result != 0) return result;
				else return compare(object.getLeftOperand(), rhs.getLeftOperand());
			} else if (
					(leftOp == RBBinaryOperator.ADD || leftOp == RBBinaryOperator.SUBTRACT) 
					&& rightOp == RBBinaryOperator.MULTIPLY) {
				return compareSummands(object, rhs);
			} else if (leftOp == RBBinaryOperator.MULTIPLY && (rightOp == RBBinaryOperator.ADD || rightOp == RBBinaryOperator.SUBTRACT)) {
				return -compareSummands(rhs, object);
			} else if (leftOp == RBBinaryOperator.MULTIPLY && rightOp == RBBinaryOperator.MULTIPLY) {
				return compareMultiplicands(object, rhs);
			} else {			
				// Covers every remaining same-ordinal pair, including sum against sum and mixes
				// such as sum against quotient. The larger operands are compared first, then the
				// smaller ones. For a+c against b+a, the pairs become (a,c) and (a,b); c against b
				// is positive, so the left side ranks higher.
				final Pair lhsPair = sort(object.getLeftOperand(), object.getRightOperand());
				final Pair rhsPair = sort(rhs.getLeftOperand(), rhs.getRightOperand());
				result = compare(lhsPair.second, rhsPair.second);
				if (result != 0) {
					return result;
				}
				return compare(lhsPair.first, rhsPair.first);
			}
		} else if (rhsExpression instanceof RBFormulaExpression) {
			// Binary expressions rank below formulas and function calls.
			return LESS;
		} else if (rhsExpression instanceof RBFunctionExpression) {
			return LESS;
		} else {
			fail("Unsupported type in right-hand-side " + rhsExpression.getClass().getSimpleName());
			return EQUAL;
		}
	}
	
	/**
	 * Returns GREATER only when both operands of the sum rank above the other expression, and LESS
	 * only when both rank below it. Mixed or tied results, such as -1 and +1, give EQUAL.
	 */
	private Integer compareSummands(final RBBinaryExpression additiveExpr, final RBExpression multiplicativeExpr) {
		int result1 = compare(additiveExpr.getLeftOperand(), multiplicativeExpr);
		int result2 = compare(additiveExpr.getRightOperand(), multiplicativeExpr);
		
		if (result1 < 0 && result2 < 0) {
			return LESS;
		} else if (result1 > 0 && result2 > 0) {
			return GREATER;
		} else {
			return EQUAL;
		}
	}
	
	/**
	 * Collects the factors of each product with SimplifierCore.extractMultiplicands and sorts them
	 * with this comparator, which is why compare must be re-entrant. The factors from
	 * indexOfNonLiteral onward are walked upward in step, and the list that runs out first ranks
	 * lower. The factors before that index are then walked downward in step.
	 */
	private Integer compareMultiplicands(final RBExpression lhs, final RBExpression rhs) {
		List<RBExpression> leftMultiplicands = new ArrayList<RBExpression>();
		SimplifierCore.extractMultiplicands(leftMultiplicands, lhs);
		Collections.sort(leftMultiplicands, this);

		List<RBExpression> rightMultiplicands = new ArrayList<RBExpression>();
		SimplifierCore.extractMultiplicands(rightMultiplicands, rhs);
		Collections.sort(rightMultiplicands, this);

		int leftIndex = SimplifierCore.indexOfNonLiteral(leftMultiplicands); // index of first non constant term
		int rightIndex = SimplifierCore.indexOfNonLiteral(rightMultiplicands); // index of first non constant term

		// With the first non-literal factor at index 1 in both lists, [2, x, y] against [3, x]
		// ties on x and then runs past the end of the right list, giving GREATER regardless of the
		// coefficients.
		for (int i = 0, l = leftIndex + i, r = rightIndex + i; (l < leftMultiplicands.size()) || (r < rightMultiplicands.size()); i++, l = leftIndex + i, r = rightIndex + i) {
			if (l >= leftMultiplicands.size()) {
				return LESS; // left is at end so, right is greater
			} else if (r >= rightMultiplicands.size()) {
				return GREATER; // right is at end so left is greater
			}
			int result = compare(leftMultiplicands.get(l), rightMultiplicands.get(r));
			if (result != 0) return result;
		}

		// Both left and right are at end
		for (int i = -1, l = leftIndex + i, r = rightIndex + i; l >= 0 || r >= 0; i--, l = leftIndex + i, r = rightIndex + i) {
			// Reached only when all non-literal factors matched. For [2, x] against [3, x], this
			// walk compares 2 with 3 and gives LESS; if one list has fewer leading factors, it
			// ranks lower.
			if (l < 0) {
				return LESS; // left is at end so, right is greater
			} else if (r < 0) {
				return GREATER; // right is at end so left is greater
			} else {
				int result = compare(leftMultiplicands.get(l), rightMultiplicands.get(r));
				if (result != 0) return result;
			}
		}
		
		return EQUAL;
	}
	
	/**
	 * The six arithmetic operators share ordinal 1, so they are never told apart by rank here;
	 * caseRBBinaryExpression orders them by its structural rules instead.
	 */
	private int getOrdinal(final RBBinaryOperator operator) {
		switch(operator) {
			case ADD:
			case SUBTRACT:
			case MULTIPLY:
			case DIVIDE:
			case MODULUS:
			case EXPONENT: return 1;
			case MATRIX_MULTIPLY: return 7;
			case DOT_PRODUCT: return 8;
			case AND: return 9;
			case OR: return 10;
			case BIT_AND: return 11;
			case BIT_OR: return 12;
			case BIT_XOR: return 13;
			case BIT_SHIFT_LEFT : return 14;
			case BIT_SHIFT_RIGHT : return 15;
			case EQUAL: return 16;
			case NOT_EQUAL: return 17;
			case LESS: return 18;
			case NOT_GREATER: return 19;
			case GREATER: return 20;
			case NOT_LESS: return 21;
			default: 
				fail("Missing case for new binary operator");
				return 100;
		}
	}
	
	@Override
	public Integer caseRBFunctionExpression(RBFunctionExpression object) {
		// All other kinds already define their order against function calls, so each mixed branch
		// here swaps the arguments and negates the result.
		if (rhsExpression instanceof RBLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBComplexLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBSymbolReference) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBUnaryExpression) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBBinaryExpression) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBFormulaExpression) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBFunctionExpression) {
			RBFunctionExpression rhs = (RBFunctionExpression)rhsExpression;
			int result;
			// Two built-in functions compare by their literal names. If either one is OTHER,
			// getFunctionName supplies the called name, so a user function compares with a
			// built-in by name text.
			if (object.getFunction() != RBFunction.OTHER && rhs.getFunction() != RBFunction.OTHER) {
				result = object.getFunction().getLiteral().compareTo(rhs.getFunction().getLiteral());
			} else {
				String lhsName = getFunctionName(object);
				String rhsName = getFunctionName(rhs);
				result = lhsName.compareTo(rhsName);
			}
			if (result != 0) return result;
			
			// Equal names then order by argument count, so f(a) against f(a, b) gives -1; only
			// equal counts reach the pairwise loop, which keeps the index within both lists.
			result = object.getArguments().size() - rhs.getArguments().size();
			if (result != 0) return result;
			
			for (int i = 0; i < object.getArguments().size(); i++) {
				RBParameter lhsParameter = object.getArguments().get(i);
				RBParameter rhsParameter = rhs.getArguments().get(i);
				
				result = compare(lhsParameter.getValue(), rhsParameter.getValue());
				if (result != 0) return result;
			}
			
			return EQUAL;
		} else {
			fail("Unsupported type in right-hand-side " + rhsExpression.getClass().getSimpleName());
			return EQUAL;
		}
	}
	
	/**
	 * OTHER marks a call whose name is held in getCalledFunction rather than in the enum literal.
	 */
	private String getFunctionName(RBFunctionExpression object) {
		if (object.getFunction() == RBFunction.OTHER) {
			return object.getCalledFunction();
		} else {
			return object.getFunction().getLiteral();
		}
	}
	
	@Override
	public Integer caseRBCollectionExpression(RBCollectionExpression object) {
		// The cast needs the right side to be a collection too. Only the element counts are
		// compared, so [a, b] against [c] gives 1 whatever the elements are.
		RBCollectionExpression rhs = (RBCollectionExpression)rhsExpression;
		
		return object.getExpressionList().size() - rhs.getExpressionList().size();
	}
	
	@Override
	public Integer caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		return EQUAL;
	}
	
	@Override
	public Integer caseRBFormula(RBFormula object) {
		return EQUAL;
	}
	
	@Override
	public Integer caseRBFormulaExpression(RBFormulaExpression object) {
		// Lower-ranked left kinds already define their order against formulas, so each of these
		// branches swaps the arguments and negates the result.
		if (rhsExpression instanceof RBLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBComplexLiteral) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBSymbolReference) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBUnaryExpression) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBBinaryExpression) {
			return -compare(rhsExpression, object);
		} else if (rhsExpression instanceof RBFormulaExpression) {
			RBFormulaExpression rhs = (RBFormulaExpression)rhsExpression;
			
			// Each formula's sides are sorted, then the larger sides are compared, and only on a
			// tie the smaller ones.
			final Pair lhsPair = sort(object.getFormula().getLeftHandSide(), object.getFormula().getRightHandSide());
			final Pair rhsPair = sort(rhs.getFormula().getLeftHandSide(), rhs.getFormula().getRightHandSide());

		    Integer result = compare(lhsPair.second, rhsPair.second);
		    if (result != 0) return result;

			return compare(lhsPair.first, rhsPair.first);
		} else if (rhsExpression instanceof RBFunctionExpression) {
			// A formula ranks above a function call, which matches the negated result that
			// caseRBFunctionExpression returns for the reverse pair.
			return GREATER;
		} else {
			fail("Unsupported type in right-hand-side " + rhsExpression.getClass().getSimpleName());
			return EQUAL;
		}
	}
	
	@Override
	public Integer caseRBMatrix(RBMatrix object) {
		return EQUAL;
	}
	
	@Override
	public Integer caseRBRangeExpression(RBRangeExpression object) {
		// The cast needs the right side to be a range as well. Ranges order by start, then by end:
		// 1..5 against 1..3 ties on 1 and then gives a positive result from 5 against 3.
		final RBRangeExpression rhs = (RBRangeExpression)rhsExpression;
		
		int result = compare(object.getFromExpression(), rhs.getFromExpression());
		if (result != 0) {
			return result;
		}
		
		return compare(object.getToExpression(), rhs.getToExpression());
	}
	
	@Override
	public String toString() {
		return lhsName + " > " + rhsName;
	}
}
