/*
 * Rewrites a rulebook formula whose right-hand side combines its own left-hand symbol through one
 * binary operator into a call of an aggregate function built from a ForCheckBeforeStatement.
 * accept checks that shape, and build replaces the right-hand side with a function expression. Its
 * arguments are the term without the bound variable, an optional init formula and a bound taken
 * from the loop condition or init body. Subclasses supply the operator, function, neutral element
 * and the removal of the bound variable. build then joins any earlier formula for the same symbol
 * and records the result in the formula table.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import org.eclipse.emf.ecore.EObject;

public abstract class DoLoopBuilder extends RBDocumentBuilderFragment implements IFormulaBuilder {
	public static final String SumFunctionName = "__EMPTY__";

	private final ForCheckBeforeStatement doLoop;

	public DoLoopBuilder(ForCheckBeforeStatement doLoop, RBDocumentScope scope, RBDocumentBuilder documentBuilder) {
		super(documentBuilder);
		this.doLoop = doLoop;
	}

	protected abstract RBBinaryOperator expectedBinaryOperator();

	protected abstract RBFunction function(RBSymbolReference sumVariable);

	protected abstract RBExpression removeBoundVariable(RBFormula rb);

	protected abstract String neutralElement();

	protected abstract RBBinaryOperator neutralElementOperator();

	protected String createAnnotation(String expectedEval, String actualEval) {
		return null;
	}

	/**
	 * Any element that is not a formula is rejected; formulas go to the typed overload.
	 */
	public boolean accept(RBElement candiate) {
		if (candiate instanceof RBFormula) {
			return accept((RBFormula)candiate);
		}
		return false;
	}

	/**
	 * Accepts only a binary right-hand side with expectedBinaryOperator where either operand, the
	 * right one tested first, matches the left-hand side through RuleBook.test, e.g. x = x op y or
	 * x = y op x.
	 */
	@Override
	public boolean accept(RBFormula candidate) {
		RBSymbolReference lhs = candidate.getLeftHandSide();
		RBExpression rhs = candidate.getRightHandSide();

		if (rhs instanceof RBBinaryExpression) {
			RBBinaryExpression plusCandidate = (RBBinaryExpression) rhs;

			if (plusCandidate.getOperator() == expectedBinaryOperator()) {
				if (RuleBook.test(plusCandidate.getRightOperand(), lhs)) {
					return true;
				}

				if (RuleBook.test(plusCandidate.getLeftOperand(), lhs)) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public RBFormula build(RBFormula candidate) {
		RBFunctionExpression product = RulebookFactory.eINSTANCE.createRBFunctionExpression();
		product.setFunction(function(candidate.getLeftHandSide()));
		product.setCalledFunction(SumFunctionName);
		product.setCalledFunctionSymbol(RuleBook.createSymbolReference(SumFunctionName));
		// The first argument is always the term with the bound variable removed, so later code can
		// rely on index 0.
		RBExpression base = removeBoundVariable(candidate);
		product.getArguments().add(RuleBook.createParameter(base));
		candidate.setRightHandSide(product);

		// Only the first init statement is converted; if it yields no formula, toFormula returns
		// null and the wrapper holds null.
		if (doLoop.getInitBody().size() > 0) {
			RBFormula init = toFormula(doSwitch(doLoop.getInitBody().get(0)));
			RBFormulaExpression initExpr = RulebookFactory.eINSTANCE.createRBFormulaExpression();
			initExpr.setFormula(init);
			product.getArguments().add(RuleBook.createParameter(initExpr));
		}

		// Inline mode is on only while the bound is translated and is then restored to the
		// caller's setting; an exception inside addUpperBound would leave it on.
		boolean oldInline = getDocumentBuilder().getInline();
		getDocumentBuilder().setInline(true);
		{
			addUpperBound(product);
		}
		getDocumentBuilder().setInline(oldInline);

		RBSymbolReference lhs = candidate.getLeftHandSide();

		// Right-hand side stored earlier under the same identifier, or null when none exists.
		RBExpression last = getFormulaTable().get(lhs.getSymbolName().getIdentifier()); // (Add(Mul()))
		// For a previous right-hand side a, the new one becomes a combined with the function call
		// by neutralElementOperator.
		if (includePreviousFormulaOfAggregateSymbol(last)) {
			RBBinaryExpression multiply = RulebookFactory.eINSTANCE.createRBBinaryExpression();
			multiply.setOperator(neutralElementOperator());
			multiply.setLeftOperand(last);
			multiply.setRightOperand(candidate.getRightHandSide());
			candidate.setRightHandSide(multiply);
		}

		// Storing the candidate makes its new right-hand side the previous one for the next
		// formula on this symbol.
		getFormulaTable().put(candidate);

		return candidate;
	}

	/**
	 * Unwraps a formula from a formula, a formula expression or, recursively, the first item of a
	 * collection; anything else gives null, and an empty collection throws.
	 */
	static RBFormula toFormula(Object element) {
		if (element instanceof RBFormula) {
			return (RBFormula)element;
		} else if (element instanceof RBFormulaExpression) {
			return ((RBFormulaExpression)element).getFormula();
		} else if (element instanceof RBCollectionExpression) {
			return toFormula(((RBCollectionExpression)element).getExpressionList().get(0));
		}

		return null;
	}

	/**
	 * The loop condition wins as the bound. Without one, the init argument that build added at
	 * index 1 is dropped when exactly two arguments exist, and the init reappears as "left
	 * ELEMENT_OF right".
	 */
	private void addUpperBound(RBFunctionExpression product) {
		RBParameter parameter = null;
		if (this.doLoop.getCondition() != null) {
			RBExpression toExpr = (RBExpression) doSwitch(this.doLoop.getCondition());
			parameter = RuleBook.createParameter(toExpr);
		} else if (this.doLoop.getInitBody().size() > 0) {
			if (product.getArguments().size() == 2) {
				product.getArguments().remove(1);
			}
			RBFormula init = toFormula(doSwitch(this.doLoop.getInitBody().get(0)));
			if (init != null) {
				RBBinaryExpression expression = RulebookFactory.eINSTANCE.createRBBinaryExpression();
				expression.setLeftOperand(init.getLeftHandSide());
				expression.setRightOperand(init.getRightHandSide());
				expression.setOperator(RBBinaryOperator.ELEMENT_OF);

				parameter = RuleBook.createParameter(expression);
			}
		}

		if (parameter != null) {
			product.getArguments().add(parameter);
		}
	}

	/**
	 * A literal equal to neutralElement after trimming adds nothing, so it is skipped like a
	 * missing formula.
	 */
	private boolean includePreviousFormulaOfAggregateSymbol(RBExpression rhsOfPreviousFormula) {
		if (rhsOfPreviousFormula == null) {
			return false;
		}

		if (rhsOfPreviousFormula instanceof RBLiteral) {
			RBLiteral literal = (RBLiteral) rhsOfPreviousFormula;
			String value = literal.getValue();
			String value2 = RuleBook.trim(value);
			if (value2.equals(neutralElement())) {
				return false;
			}
		}

		if (rhsOfPreviousFormula instanceof RBDecisionTableExpression) {
			// A previous decision table is not combined with the new right-hand side.
			return false;
		}

		return true;
	}
}
