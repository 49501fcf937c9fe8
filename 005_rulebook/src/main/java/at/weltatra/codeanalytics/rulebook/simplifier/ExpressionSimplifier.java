/*
 * Rewrites a rulebook expression tree to a fixed point using a caller-supplied list of IRule
 * substitutions. simplify resets the per-call state and hands the root to simplifyExpression. That
 * method keeps applying the first rule whose result differs from its input, then descends into the
 * children through doSwitch and the case methods. The case methods write simplified children back
 * into their parents, so inner nodes change in place while a new root may be returned. A shared
 * hasChanged flag tells each level whether anything below it was rewritten, which sends that level
 * back to retry the rules on itself; a substitution budget read from a system property stops all
 * work once spent.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ExpressionSimplifier extends RulebookSwitch<Boolean> {

	/**
	 * Only the exact text "true" in the system property ExpressionSimplifier.Verbose prints each
	 * input, every substitution with its rule, and the result.
	 */
	private static final boolean VERBOSE = System.getProperty("ExpressionSimplifier.Verbose", "false").equals("true");
	/**
	 * Upper bound on rule applications per simplify call; once reached, every pending level
	 * returns its current expression.
	 */
	private static final int MAX_SUBSTITUTION_COUNT;
	/**
	 * Return value of every case method; simplifySubExpressions ignores it and reads hasChanged
	 * instead.
	 */
	private static final Boolean VISITED = Boolean.TRUE;
	/**
	 * Tried in insertion order; after any successful substitution the scan restarts from the first
	 * rule, so earlier rules take priority.
	 */
	private final List<IRule> rules = new ArrayList<>();

	/**
	 * Set when any rule fires in the current scope; simplifySubExpressions saves and restores it
	 * so each level learns only about changes beneath it.
	 */
	private boolean hasChanged;
	private int substitutionCount;
	private boolean terminate;

	static {
		int defaultValue = 1000;
		int minValue = 1;
		String count = System.getProperty("ExpressionSimplifier.MaxSubstitutionCount", Integer.toString(defaultValue));
		int value = 0;
		try {
			value = Integer.parseInt(count);
		} catch (NumberFormatException e) {
			// Do nothing.
		}
		// A malformed value leaves 0 here and the clamp raises it to 1, so "abc" and "-5" both
		// give 1, while an unset property gives 1000.
		value = Math.max(value, minValue);
		MAX_SUBSTITUTION_COUNT = value;
	}

	public void addRules(List<IRule> rules) {
		this.rules.addAll(rules);
	}

	private void clearHasChanged() {
		hasChanged = false;
	}

	private void markHasChanged() {
		hasChanged = true;
	}

	/**
	 * Requires a non-null root; the result may be a different object when a rule replaces the root
	 * itself.
	 */
	public RBExpression simplify(RBExpression expression) {
		Contract.assertNotNull(expression);

		if (VERBOSE) {
			System.out.println("expression: " + RuleBook.toString(expression, true));
		}

		// Resetting here gives each call its own full budget and clears a termination left over
		// from an earlier call.
		substitutionCount = 0;
		terminate = false;
		clearHasChanged();
		RBExpression result = simplifyExpression(expression);

		if (VERBOSE) {
			System.out.println("result: " + RuleBook.toString(result, true));
			if (terminate) {
				System.out.format("Warning: No fixed point reached after %d substitutions!\r\n", substitutionCount);
			}
			System.out.println();
		}

		return result;
	}

	/**
	 * Null input comes back as null, which lets the case methods pass absent children straight
	 * through.
	 */
	private RBExpression simplifyExpression(RBExpression expression) {
		if (expression == null) {
			return null;
		}
		if (terminate) {
			return expression;
		}
		// Re-apply the rules until neither the expression nor its sub-expressions change.
		while (true) {
			boolean exprHasChanged = false;
			for (IRule rule : rules) {
				RBExpression substition = rule.substitute(expression);
				// Identity, not equals: a rule signals no change by returning its argument.
				if (substition == expression) {
					continue;
				}
				if (VERBOSE) {
					System.out.println("substitution: " + RuleBook.toString(expression, true) + " -> " + RuleBook.toString(substition, true));
					System.out.println("        rule: " + rule);
				}
				expression = substition;
				exprHasChanged = true;
				markHasChanged();
				substitutionCount++;
				// With the default 1000, the 1000th substitution sets terminate, and the check
				// below then returns without visiting children.
				if (substitutionCount >= MAX_SUBSTITUTION_COUNT) {
					terminate = true;
				}
				// Restart the rule list on the new expression instead of continuing with the next
				// rule.
				break;
			}
			if (!exprHasChanged || terminate) {
				if (!terminate) {
					boolean subExpressionsHaveChanged = simplifySubExpressions(expression);
					hasChanged = hasChanged || subExpressionsHaveChanged;
					// A rewritten child may let a rule apply to this node, so the rules are
					// retried here before returning.
					if (subExpressionsHaveChanged && !terminate) {
						continue;
					}
				}
				return expression;
			}
		}
	}

	/**
	 * Runs the case method for this node in a fresh hasChanged scope and reports whether any
	 * substitution happened inside it; the caller's flag is restored afterwards so the nested run
	 * does not clear it.
	 */
	private boolean simplifySubExpressions(RBExpression expression) {
		boolean old = hasChanged;
		clearHasChanged();
		doSwitch(expression);
		boolean subExpressionsHaveChanged = hasChanged;
		hasChanged = old;
		return subExpressionsHaveChanged;
	}

	@Override
	public Boolean caseRBAnnotationExpression(RBAnnotationExpression object) {
		// Each case method simplifies every child and calls the setter only when a different
		// object came back.
		RBExpression expr = simplifyExpression(object.getInnerExpression());
		if (expr != object.getInnerExpression()) {
			object.setInnerExpression(expr);
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBBinaryExpression(RBBinaryExpression object) {
		RBExpression lhs = simplifyExpression(object.getLeftOperand());
		if (lhs != object.getLeftOperand()) {
			object.setLeftOperand(lhs);
		}
		RBExpression rhs = simplifyExpression(object.getRightOperand());
		if (rhs != object.getRightOperand()) {
			object.setRightOperand(rhs);
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBCollectionExpression(RBCollectionExpression object) {
		// Elements are replaced by index, so the list keeps its size and order.
		EList<RBExpression> list = object.getExpressionList();
		for (int i = 0; i < list.size(); i++) {
			RBExpression expr = simplifyExpression(list.get(i));
			if (expr != list.get(i)) {
				list.set(i, expr);
			}
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBComplexLiteral(RBComplexLiteral object) {
		RBExpression expr = simplifyExpression(object.getImagPart());
		if (expr != object.getImagPart()) {
			object.setImagPart(expr);
		}
		expr = simplifyExpression(object.getRealPart());
		if (expr != object.getRealPart()) {
			object.setRealPart(expr);
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		EList<RBDecisionTableEntry> entries = object.getEntries();
		for (int i = 0; i < entries.size(); i++) {
			RBDecisionTableEntry entry = entries.get(i);
			// Both operands of the entry's condition and its result are simplified; the condition
			// node itself is kept.
			RBCondition condition = entry.getCondition();
			RBExpression expr = simplifyExpression(condition.getLeftOperand());
			if (expr != condition.getLeftOperand()) {
				condition.setLeftOperand(expr);
			}
			expr = simplifyExpression(condition.getRightOperand());
			if (expr != condition.getRightOperand()) {
				condition.setRightOperand(expr);
			}
			expr = simplifyExpression(entry.getExpression());
			if (expr != entry.getExpression()) {
				entry.setExpression(expr);
			}
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBFormulaExpression(RBFormulaExpression object) {
		RBFormula formula = object.getFormula();
		EList<RBIndexRange> list = formula.getIndexRange();
		for (int i = 0; i < list.size(); i++) {
			// The cast requires any rule that rewrites an index range to return another
			// RBIndexRange.
			RBIndexRange range = (RBIndexRange) simplifyExpression(list.get(i));
			if (range != list.get(i)) {
				list.set(i, range);
			}
		}
		RBExpression expr = simplifyExpression(formula.getPreCondition());
		if (expr != formula.getPreCondition()) {
			formula.setPreCondition(expr);
		}
		expr = simplifyExpression(formula.getRightHandSide());
		if (expr != formula.getRightHandSide()) {
			formula.setRightHandSide(expr);
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBFunctionExpression(RBFunctionExpression object) {
		for (RBParameter parameter : object.getArguments()) {
			RBExpression expr = simplifyExpression(parameter.getValue());
			if (expr != parameter.getValue()) {
				parameter.setValue(expr);
			}
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBMatrix(RBMatrix object) {
		EList<RBExpression> list = object.getData();
		for (int i = 0; i < list.size(); i++) {
			RBExpression expr = simplifyExpression(list.get(i));
			if (expr != list.get(i)) {
				list.set(i, expr);
			}
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBRangeExpression(RBRangeExpression object) {
		RBExpression expr = simplifyExpression(object.getFromExpression());
		if (expr != object.getFromExpression()) {
			object.setFromExpression(expr);
		}
		expr = simplifyExpression(object.getToExpression());
		if (expr != object.getToExpression()) {
			object.setToExpression(expr);
		}
		return VISITED;
	}

	@Override
	public Boolean caseRBUnaryExpression(RBUnaryExpression object) {
		RBExpression expr = simplifyExpression(object.getArgument());
		if (expr != object.getArgument()) {
			object.setArgument(expr);
		}
		return VISITED;
	}

}
