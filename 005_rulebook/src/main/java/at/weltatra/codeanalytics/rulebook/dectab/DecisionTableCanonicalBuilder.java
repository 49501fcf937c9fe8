/*
 * Rewrites a decision table in place so that no entry condition contains an OR: each entry with
 * one is replaced by two deep copies, one keeping the OR's left operand and one its right. build
 * repeats passes over the entries, and the helpers wrap visitors that find the first OR, copy an
 * entry and substitute a subexpression.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

import java.util.ArrayList;
import java.util.List;

public class DecisionTableCanonicalBuilder {

	public RBDecisionTableExpression build(RBDecisionTableExpression dectab) {
		List<RBDecisionTableEntry> entries = new ArrayList<>();
		entries.addAll(dectab.getEntries());

		// Each pass splits at most one OR per entry, so nested ORs take several passes; the loop
		// ends after a pass that splits nothing.
		while (!entries.isEmpty()) {
			dectab.getEntries().clear();

			boolean split = false;
			for (var e: entries) {
				RBExpression c = e.getCondition().getLeftOperand();
				RBBinaryExpression or = findFirstOrCondition(c);
				if (or != null) {
					RuleBook.Metrics.decTabOrSplitCount++;
					split = true;

					{
						// The OR is located again within each copy so that the node passed to
						// replace belongs to that copy's own tree.
						RBDecisionTableEntry left = deepCopy(e);
						RBBinaryExpression orLeft = findFirstOrCondition(left.getCondition().getLeftOperand());
						left.getCondition().setLeftOperand(replace(left.getCondition().getLeftOperand(), orLeft, orLeft.getLeftOperand()));
						left.getCondition().setRightOperand(left.getCondition().getLeftOperand());
						dectab.getEntries().add(left);

						RBDecisionTableEntry right = deepCopy(e);
						RBBinaryExpression orRight = findFirstOrCondition(right.getCondition().getLeftOperand());
						right.getCondition().setLeftOperand(replace(right.getCondition().getLeftOperand(), orRight, orLeft.getRightOperand()));
						right.getCondition().setRightOperand(right.getCondition().getLeftOperand());
						dectab.getEntries().add(right);
					}
				}
				else {
					dectab.getEntries().add(e);
				}
			}
			// With no split the list stays empty and the loop ends.
			entries.clear();
			if (split) {
				entries.addAll(dectab.getEntries());
			}
		}

		return dectab;
	}
	
	private RBExpression replace(RBExpression root, RBBinaryExpression candidate, RBExpression replace) {
		var replacer = new ExpressionReplace();
		return replacer.replace(root, candidate, replace);
	}

	private RBDecisionTableEntry deepCopy(RBDecisionTableEntry e) {
		var copy = new RBDecisionTableEntryDeepCopy();
		return (RBDecisionTableEntry) copy.doSwitch(e);
	}

	/**
	 * A null condition yields null without running the visitor.
	 */
	private RBBinaryExpression findFirstOrCondition(RBExpression c) {
		if (c != null) {
			var find = new FindFirstOrExpression();
			return (RBBinaryExpression) find.doSwitch(c);
		}
		return null;
	}

}
