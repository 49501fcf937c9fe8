/*
 * Recognizes element-wise scaling of an array entry, a[i] = a[i] * k or a[i] = k * a[i], where k
 * is a literal or a non-array symbol. It rewrites such a formula in place into a scalar one by
 * dropping the array dimension from both the target and its matching operand.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

public class VectorScalarProductBuilder implements IFormulaBuilder {

	@Override
	public boolean accept(RBFormula candidate) {
		// vector[any] (*) scalar
		// scalar (*) vector[any]
		RBSymbolReference lhs = candidate.getLeftHandSide();
		RBExpression rhs = candidate.getRightHandSide();

		// Only array targets qualify; a[i] = a[i] * b[i] also fails, because b[i] is not scalar.
		if (lhs.getArrayDimension() == 0) {
			return false;
		}

		if (rhs instanceof RBBinaryExpression) {
			RBBinaryExpression binExpr = (RBBinaryExpression) rhs;
			if (binExpr.getOperator() == RBBinaryOperator.MULTIPLY) {
				return (isSame(lhs, binExpr.getLeftOperand()) && isScalar(binExpr.getRightOperand()))
						|| (isScalar(binExpr.getLeftOperand()) && isSame(lhs, binExpr.getRightOperand()));
			}
		}

		return false;
	}

	/**
	 * Precondition: accept returned true, otherwise the casts fail. The candidate object itself is
	 * mutated and returned.
	 */
	@Override
	public RBFormula build(RBFormula candidate) {
		RBBinaryExpression binExpr = (RBBinaryExpression) candidate.getRightHandSide();
		RBSymbolReference lhs = candidate.getLeftHandSide();

		// The operand is chosen before lhs is converted, because isSame compares against the
		// current dimension and name of lhs.
		if (isSame(lhs, binExpr.getLeftOperand())) {
			convertToScalar((RBSymbolReference) binExpr.getLeftOperand());
		} else {
			convertToScalar((RBSymbolReference) binExpr.getRightOperand());
		}
		convertToScalar(lhs);

		return candidate;
	}

	/**
	 * Sets dimension 0 and renames the symbol to the referenced symbol's name when a reference
	 * exists, else to its plain identifier.
	 */
	void convertToScalar(RBSymbolReference symbol) {
		symbol.setArrayDimension(0);

		if (symbol.getRefersTo() != null) {
			symbol.getSymbolName().setSymbolString(symbol.getRefersTo().getSymbolName().getSymbolString());
		} else {
			symbol.getSymbolName().setSymbolString(symbol.getSymbolName().getIdentifier());
		}
	}

	private static boolean isScalar(RBExpression expr) {
		if (expr instanceof RBLiteral) {
			return true;
		} else if (expr instanceof RBSymbolReference) {
			return ((RBSymbolReference) expr).getArrayDimension() == 0;
		} else {
			return false;
		}
	}

	private static boolean isSame(RBSymbolReference expected, RBExpression actual) {
		if (actual instanceof RBSymbolReference) {
			RBSymbolReference symbol = (RBSymbolReference) actual;
			return expected.getArrayDimension() == symbol.getArrayDimension()
					&& expected.getSymbolName().getSymbolString().equals(symbol.getSymbolName().getSymbolString());
		} else {
			return false;
		}
	}

}
