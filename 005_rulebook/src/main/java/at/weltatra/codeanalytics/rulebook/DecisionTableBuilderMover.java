/*
 * Flattens decision tables nested inside the expressions of a formula's decision-table entries
 * into one top-level table. On each pass, every entry that holds a nested table is split into one
 * copy per nested entry, and entries with no nested table move to the result. Passes repeat until
 * no copies are produced, and the outcome is then written back onto the formula.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.build.DecisionTableFinder;
import at.weltatra.codeanalytics.rulebook.build.RBExpressionDeepCopy;
import at.weltatra.codeanalytics.rulebook.dectab.ExpressionReplace;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class DecisionTableBuilderMover extends RulebookSwitch<RBExpression> {


	void moveDecisionTableFromExpessionsToFormula(RBFormula f) {
		List<RBDecisionTableEntry> workList = new ArrayList<>();
		List<RBDecisionTableEntry> splitted = new ArrayList<>();
		RBDecisionTableExpression result = RuleBook.asDecisionTable(f);

		workList.addAll(result.getEntries());
		// Entries go to the work list so that result only ever collects entries that hold no
		// nested table.
		result.getEntries().clear();
		while (!workList.isEmpty()) {
			splitted.clear();
			for (RBDecisionTableEntry e : workList) {
				RBDecisionTableExpression first = findFirstDecisionTable(e.getExpression());
				if (first == null) {
					// Handle nested functions
					result.getEntries().add(e);
					continue;
				}
				for (RBDecisionTableEntry e2 : first.getEntries()) {
					// Each nested entry gets its own copy because the copy is changed in place,
					// and the table replaced is the one found inside the copy.
					RBDecisionTableEntry workingCopy = deepCopy(e);
					workingCopy.setLocationInfo(null);
					RBDecisionTableExpression firstWorkingCopy = findFirstDecisionTable(workingCopy.getExpression());
					// When the nested table is the entry's whole expression, the entry is kept
					// unchanged and the loop stops, so its other nested entries are not split.
					if (workingCopy.getExpression() == firstWorkingCopy) {
						// TODO Handle functions
						result.getEntries().add(e);
						break;
					}
					replace(workingCopy.getExpression(), firstWorkingCopy , e2.getExpression());

					// Example: an entry f(T) under r, where T holds a when p and b when q, becomes
					// f(a) under r and p, and f(b) under r and q.
					RBExpression c = RuleBook.and(
							workingCopy.getCondition().getLeftOperand(),
							e2.getCondition().getLeftOperand());
					boolean cIsSatisfiable = true;
					if (c != null) {
						Set<String> identBefore = RuleBook.collectIdentifiers(c);
						c = RuleBook.simplifyBooleanExpression(c);
						Set<String> identAfter = RuleBook.collectIdentifiers(c);

						// If the condition simplifies to null or loses identifiers, the copy
						// counts as contradictory and is dropped. If and yields null, no check
						// runs.
						if (c == null) {
							cIsSatisfiable = false;
						} else if (identBefore.size() != identAfter.size()) {
							// Term has become inconsistent
							cIsSatisfiable = false;
						}

					}
					if (cIsSatisfiable) {
						workingCopy.getCondition().setLeftOperand(c);
						workingCopy.getCondition().setRightOperand(workingCopy.getCondition().getLeftOperand());
						splitted.add(workingCopy);
					}
				}
			}
			workList.clear();
			workList.addAll(splitted);
		}

		// Several entries make the table the right-hand side, one entry goes onto the formula
		// directly, and none leaves the formula unchanged.
		if (result.getEntries().size() > 1) {
			f.setRightHandSide(result);
		} else if (result.getEntries().size() == 1) {
			RBDecisionTableEntry e0 = result.getEntries().get(0);
			f.setRightHandSide(e0.getExpression());

			f.setPreCondition(e0.getCondition().getLeftOperand());

		}

	}

	private static RBExpression replace(RBExpression root, RBDecisionTableExpression candidate,
			RBExpression replace) {
		ExpressionReplace replacer = new ExpressionReplace(false);
		return replacer.replace(root, candidate, replace);

	}

	private static RBDecisionTableEntry deepCopy(RBDecisionTableEntry e) {
		RBExpressionDeepCopy copier = new RBExpressionDeepCopy();
		return (RBDecisionTableEntry) copier.doSwitch(e);
	}

	private static RBDecisionTableExpression findFirstDecisionTable(RBExpression object) {
		DecisionTableFinder finder = new DecisionTableFinder();
		return finder.doSwitch(object);
	}
}
