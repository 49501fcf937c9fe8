/*
 * Searches an expression tree depth-first for the first call of one given function, trying left
 * operands before right ones and decision-table entries in list order. Within an entry, only its
 * expression is searched, not its condition.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * Find the first occurence of a function call.
 * Also search in decision tables.
 *
 */
class FindFirstFunction extends RulebookSwitch<RBFunctionExpression> {


	/**
	 * Compared by reference in caseRBFunctionExpression, so a different function object with the
	 * same name does not match.
	 */
	private final RBFunction function;


	public FindFirstFunction(RBFunction function) {
		this.function = function;
	}

	@Override
	public RBFunctionExpression caseRBBinaryExpression(RBBinaryExpression object) {
		RBFunctionExpression result = doSwitchSave(object.getLeftOperand());
		if (result != null) {
			return result;
		}
		result = doSwitchSave(object.getRightOperand());
		return result;
	}

	@Override
	public RBFunctionExpression caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		for (RBDecisionTableEntry e : object.getEntries()) {
			RBFunctionExpression result = doSwitchSave(e);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	@Override
	public RBFunctionExpression caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		return doSwitchSave(object.getExpression());
	}

	@Override
	public RBFunctionExpression caseRBFunctionExpression(RBFunctionExpression object) {
		// A call of some other function ends this branch; its arguments are not searched.
		if (object.getFunction() == function) {
			return object;
		}
		return null;
	}

	/**
	 * Operands and entry expressions may be absent, and this guard turns them into "not found"
	 * instead of switching on null.
	 */
	private RBFunctionExpression doSwitchSave(EObject object) {
		if (object != null) {
			return doSwitch(object);
		}
		return null;
	}
}
