/*
 * Filters a sequence of rule-book elements by walking it backwards. For each left-hand-side name
 * that the strategy marks for substitution, only the last assignment survives. Other assignments
 * are dropped when a kept min/max/sum/series/product aggregation of the same name follows them.
 * Elements are collected in order with append, apply rebuilds the filtered list, and
 * getAllFiltered returns it in original order. The static apply does the same last-wins dedup in
 * place on a formula list, without the aggregation rule.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Keeps only the last assignment for each substituted left-hand-side
 * variable and drops initializers of min/max/sum/series/product aggregations.
 */
public class SubstituteFilter {

	private final IFormulaExtractionStrategy strategy;
	private final List<RBElement> elementsOrdered;
	private final List<RBElement> elementsFiltered;

	private final Set<String> symbolNames;

	public SubstituteFilter(IFormulaExtractionStrategy strategy) {
		this.strategy = strategy;
		this.elementsOrdered = new LinkedList<RBElement>();
		this.elementsFiltered = new LinkedList<RBElement>();
		this.symbolNames = new HashSet<String>();
	}

	public void append(RBElement e) {
		elementsOrdered.add(e);
	}

	/**
	 * Clears earlier results first, so apply can be rerun after more appends; the reverse walk
	 * lets filter see the later kept elements, and the final reverse restores program order.
	 */
	public void apply() {
		elementsFiltered.clear();

		List<RBElement> elementsReverse = new LinkedList<RBElement>();
		elementsReverse.addAll(elementsOrdered);
		Collections.reverse(elementsReverse);

		for (RBElement e : elementsReverse) {
			if (filter(e)) {
				elementsFiltered.add(e);
			}
		}
		Collections.reverse(elementsFiltered);
	}

	public Collection<RBElement> getAllFiltered() {
		return elementsFiltered;
	}

	private boolean filter(RBElement e) {
		if (e instanceof RBFormula) {
			RBSymbolReference lhs = ((RBFormula) e).getLeftHandSide();
			// Substituted names skip the aggregation check; e.g. x=1, x=2, x=3 keeps only x=3,
			// because it is seen first in reverse.
			if (isSubstitute(lhs)) {
				return firstOccurence(lhs);
			}

			if (isInitializerOfMinMaxSum(lhs)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Looks only at elements already kept, which during apply are those after lhs in program
	 * order. It decides on the first kept formula with the same symbol string whose right side is
	 * a function expression, and returns false if there is none.
	 */
	private boolean isInitializerOfMinMaxSum(RBSymbolReference lhs) {
		String expectedName = lhs.getSymbolName().getSymbolString();
		for (RBElement e : elementsFiltered) {
			if (!(e instanceof RBFormula))
				continue;
			RBFormula f = (RBFormula) e;
			String actualName = f.getLeftHandSide().getSymbolName().getSymbolString();
			if (expectedName.equals(actualName) && f.getRightHandSide() instanceof RBFunctionExpression) {
				RBFunctionExpression function = (RBFunctionExpression) f.getRightHandSide();
				return function.getFunction() == RBFunction.MIN_VAL || function.getFunction() == RBFunction.MAX_VAL
						|| function.getFunction() == RBFunction.SUM || function.getFunction() == RBFunction.SERIES
						|| function.getFunction() == RBFunction.PRODUCT;
			}
		}
		return false;
	}

	private boolean isSubstitute(RBSymbolReference lhs) {
		return strategy.doSubstitute(lhs);
	}

	private boolean firstOccurence(RBSymbolReference s) {
		String key = s.getSymbolName().getSymbolString();
		if (symbolNames.contains(key)) {
			return false;
		} else {
			symbolNames.add(key);
			return true;
		}
	}

	/**
	 * Drops from caseFormula every substituted formula whose key appears again later in the list,
	 * so the last one is kept. The loop walks a reversed copy, so removing from caseFormula does
	 * not disturb iteration.
	 */
	public static void apply(List<RBFormula> caseFormula, IFormulaExtractionStrategy formulaExtractionStrategy) {
		ArrayList<RBFormula> reverseFormula = new ArrayList<RBFormula>();
		reverseFormula.addAll(caseFormula);
		Collections.reverse(reverseFormula);

		Set<String> id = new HashSet<String>();
		for (RBFormula f : reverseFormula) {
			if (formulaExtractionStrategy.doSubstitute(f.getLeftHandSide())) {
				String key = f.getLeftHandSide().getSymbolName().getSymbolString();
				if (id.contains(key)) {
					caseFormula.remove(f);
				} else {
					id.add(key);
				}
			}
		}
	}
}
