/*
 * Holds formula substitutions keyed by left-hand symbol name in a name-sorted TreeMap. A formula
 * with a precondition is stored in its decision-table form instead of its bare right-hand side, so
 * lookups see the guarded version.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;

import java.util.Map;
import java.util.TreeMap;

public class FormulaTable {

	/**
	 * Putting an existing key overwrites it, so the last formula stored for a name wins.
	 */
	private final Map<String, RBExpression> substitutionTable;

	public FormulaTable() {
		substitutionTable = new TreeMap<>();
	}

	public void put(RBFormula candidate) {
		String key = candidate.getLeftHandSide().getSymbolName().getSymbolString();
		RBExpression rhs = candidate.getRightHandSide();
		if (candidate.getPreCondition() != null) {
			rhs = RuleBook.asDecisionTable(candidate);
		}
		put(key, rhs);
	}

	private void put(String symbolString, RBExpression rhs) {
		substitutionTable.put(symbolString, rhs);
	}

	public boolean containsKey(String key) {
		return substitutionTable.containsKey(key);
	}

	public RBExpression get(String key) {
		Object result = substitutionTable.get(key);
		if (result instanceof RBDecisionTableExpression) {
			// decision tables are handed out as deep copies
			RBExpressionDeepCopy copier = new RBExpressionDeepCopy();
			result = copier.doSwitch((RBDecisionTableExpression) result);
		}
		return (RBExpression) result;
	}

	/**
	 * The replaced formula is not consulted; its entry is overwritten only when both formulas
	 * share the same left-hand symbol name.
	 */
	public void replaceFormula(RBFormula replace, RBFormula with) {
		put(with);
	}

}
