/*
 * Specializes the loop-aggregation builder for accumulation by addition. It supplies ADD as the
 * expected operator and 0 as the neutral element combined with ADD. It picks SERIES when the scope
 * marks the bound variable as a series symbol, and SUM otherwise. Pattern acceptance is passed
 * unchanged to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

public class SumBuilder extends DoLoopBuilder {

	private final RBDocumentScope scope;

	public SumBuilder(ForCheckBeforeStatement doLoop, RBDocumentScope scope, RBDocumentBuilder documentBuilder) {
		super(doLoop, scope, documentBuilder);
		this.scope = scope;
	}

	@Override
	public boolean accept(RBFormula candidate) {
		boolean isPattern = testPattern(candidate);

		return isPattern;
	}

	@Override
	protected RBBinaryOperator expectedBinaryOperator() {
		return RBBinaryOperator.ADD;
	}

	@Override
	protected RBFunction function(RBSymbolReference boundVariable) {
		if (scope.isSeriesSymbol(boundVariable)) {
			return RBFunction.SERIES;
		} else {
			return RBFunction.SUM;
		}
	}

	@Override
	protected RBExpression removeBoundVariable(RBFormula candidate) {
		return RuleBook.removeSumVariable(candidate.getRightHandSide(), candidate.getLeftHandSide());
	}

	@Override
	protected String neutralElement() {
		return "0";
	}

	@Override
	protected RBBinaryOperator neutralElementOperator() {
		return RBBinaryOperator.ADD;
	}

	public boolean testPattern(RBFormula assign) {
		return super.accept(assign);
	}

	/**
	 * True only for lhs = lhs + literal or lhs = literal + lhs; e.g. i = i + 1 and i = 1 + i pass,
	 * while i = i + j fails. The right operand is matched first, so i = i + i returns false
	 * without trying the other order.
	 */
	public boolean testIncrement(RBFormula assign) {
		RBSymbolReference lhs = assign.getLeftHandSide();
		RBExpression rhs = assign.getRightHandSide();
		if (rhs instanceof RBBinaryExpression) {
			RBBinaryExpression plusCandidate = (RBBinaryExpression) rhs;
			if (plusCandidate.getOperator() == expectedBinaryOperator()) {
				if (RuleBook.test(plusCandidate.getRightOperand(), lhs)) {
					return plusCandidate.getLeftOperand() instanceof RBLiteral;
				} else if (RuleBook.test(plusCandidate.getLeftOperand(), lhs)) {
					return plusCandidate.getRightOperand() instanceof RBLiteral;
				}
			}
		}

		return false;
	}

}
