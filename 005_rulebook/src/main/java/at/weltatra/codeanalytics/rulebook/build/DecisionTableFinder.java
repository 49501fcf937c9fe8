/*
 * Finds the first decision table inside an expression tree by walking annotations, operands,
 * formula right-hand sides, function arguments, parameter values and unary arguments. Each case
 * recurses through doSwitch and returns the first non-null result, so the search runs left to
 * right and stops at the earliest match. Null means no decision table was reached.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

public class DecisionTableFinder extends RulebookSwitch<RBDecisionTableExpression> {
	@Override
	public RBDecisionTableExpression caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		// A decision table ends the search, and its own contents are not searched.
		return object;
	}

	@Override
	public RBDecisionTableExpression caseRBExpression(RBExpression object) {
		// Expression kinds without their own case here yield null, marking that branch as holding
		// no table.
		return null;
	}

	@Override
	public RBDecisionTableExpression caseRBAnnotationExpression(RBAnnotationExpression object) {
		return doSwitch(object.getInnerExpression());
	}

	@Override
	public RBDecisionTableExpression caseRBBinaryExpression(RBBinaryExpression object) {
		// The left operand wins, so in a + b where both sides hold tables, the one in a is
		// returned.
		RBDecisionTableExpression result = doSwitch(object.getLeftOperand());
		if (result != null) {
			return result;
		}
		return doSwitch(object.getRightOperand());
	}

	@Override
	public RBDecisionTableExpression caseRBFormulaExpression(RBFormulaExpression object) {
		// Only the right-hand side of the formula is searched.
		return doSwitch(object.getFormula().getRightHandSide());
	}

	@Override
	public RBDecisionTableExpression caseRBFunctionExpression(RBFunctionExpression object) {
		// Arguments are tried in order, and an empty argument list yields null.
		for (RBParameter e : object.getArguments()) {
			RBDecisionTableExpression result = doSwitch(e);
			if (result != null) {
				return result;
			}
		}

		return null;
	}

	@Override
	public RBDecisionTableExpression caseRBParameter(RBParameter object) {
		return doSwitch(object.getValue());
	}

	@Override
	public RBDecisionTableExpression caseRBUnaryExpression(RBUnaryExpression object) {
		return doSwitch(object.getArgument());
	}

}
