/*
 * Rewrites the conditions of decision-table entries in a list of formulas so that each case is
 * shown by the value name defined on a switch symbol. apply visits every formula's right-hand
 * side, and decision tables pass each entry to caseRBDecisionTableEntry, which replaces the
 * condition's operands in place. The switch expression and symbol are fixed at construction.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.List;

public class ReplaceCondition extends RulebookSwitch<Object> {
	private final RBSymbol switchSymbol;
	private final RBExpression switchExpression;

	public ReplaceCondition(RBExpression switchExpression, RBSymbol switchSymbol) {
		this.switchSymbol = switchSymbol;
		this.switchExpression = switchExpression;
	}

	public void apply(List<RBFormula> formula) {
		for (RBFormula f : formula) {
			doSwitch(f);
		}
	}

	@Override
	public Object caseRBFormula(RBFormula object) {
		doSwitch(object.getRightHandSide());
		return null;
	}

	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		for (RBDecisionTableEntry e : object.getEntries()) {
			doSwitch(e);
		}
		return null;
	}

	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		// The default entry gets the literal else on both sides of its condition.
		if (RuleBook.isDefaultCase(object)) {
			RBLiteral caseValueNameLiteral = RulebookFactory.eINSTANCE.createRBLiteral();
			caseValueNameLiteral.setValue("else");
			object.getCondition().setLeftOperand(caseValueNameLiteral);
			object.getCondition().setRightOperand(caseValueNameLiteral);
		} else {
			RBExpression leftOp = object.getCondition().getLeftOperand();
			// get value name from input value
			String caseValue = RuleBook.toString(leftOp);
			// The left operand's text is looked up among the switch symbol's value names; a match
			// is shown by that name on both sides of the condition.
			String caseValueName = RuleBook.findValueName(caseValue, switchSymbol);
			// When no name is found, only the left operand is replaced by the switch expression
			// and the right operand keeps its original value.
			if (caseValueName != null) {
				RBLiteral caseValueNameLiteral = RulebookFactory.eINSTANCE.createRBLiteral();
				caseValueNameLiteral.setValue(caseValueName);
				object.getCondition().setLeftOperand(caseValueNameLiteral);
				object.getCondition().setRightOperand(caseValueNameLiteral);
			} else {
				// no value name -> do not remove condition
				object.getCondition().setLeftOperand(switchExpression);
			}
		}
		return null;
	}

}
