/*
 * Collects counters while rule books are analysed and renders them as one text report. Analysis
 * code bumps the public int fields directly or calls the count and calculate methods, which fill
 * maps keyed by formula builder class, identifier count or source file name. toString then prints
 * every section in a fixed order and ends with printSignificance, which reduces each file's
 * significance list to an average and a maximum.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RuleBookMetrics {

	public final boolean doSumMetrics = true;

	/**
	 * Keyed by the builder's simple class name; counts calls to countFormulaBuilder.
	 */
	private final Map<String, Integer> formulaBuilderCount = new HashMap<String, Integer>();

	/**
	 * Shared by countFormulaBuilderWriteBefore and countFormulaBuilderReadAfter, so each value is
	 * the sum of both kinds of call for that builder.
	 */
	private final Map<String, Integer> formulaBuilderSideEffectCount = new HashMap<String, Integer>();

	public int sumPatternAllCount;
	public int sumPatternInLoopCount;
	public int sumPatternInLoopIncrement;
	/**
	 * Number of accepted sums
	 */
	public int sumCount;

	private int decTabDisjunctiveConditionErrorCount;

	private int decTabDisjunctiveConditionCount;

	private int decTablDisjunctiveConditionErrorTableCount;

	public int decTabOrSplitCount;
	/**
	 * Number of conditions per count of identifiers in a condition
	 */
	private final Map<Integer, Integer> numberOfIdentifiersInConditionCount = new HashMap<Integer, Integer>();

	/**
	 * Formula Significance Maps
	 */
	private final Map<String, List<RBElementSignificance>> avgSignificances = new HashMap<String, List<RBElementSignificance>>();

	/**
	 * Package-private, so instances come only from within this package.
	 */
	RuleBookMetrics() {

	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append("*** Formula Builder *** \n");
		// HashMap iteration, so builder lines appear in no fixed order; the " - n" suffix shows
		// only for builders with at least one write-before or read-after count.
		for (String e : formulaBuilderCount.keySet()) {
			result.append(e);
			result.append(": ");
			result.append(formulaBuilderCount.get(e));
			if (formulaBuilderSideEffectCount.containsKey(e)) {
				result.append(" - ");
				result.append(formulaBuilderSideEffectCount.get(e));
			}
			result.append("\n");
		}

		result.append("*** SUM a = a + ... or a = ... + a ***\n");
		result.append("All          : " + sumPatternAllCount + "\n");
		result.append("In Loop      : " + sumPatternInLoopCount + "\n");
		result.append("Sum Incr.    : " + sumPatternInLoopIncrement + "\n");
		result.append("Sum accept   : " + sumCount + "\n");

		result.append("\n*** Decision Table ***\n");
		result.append("All        : " + decTabDisjunctiveConditionCount + "\n");
		result.append("Error Cond : " + decTabDisjunctiveConditionErrorCount + "\n");
		result.append("Error Table: " + decTablDisjunctiveConditionErrorTableCount + "\n");

		result.append("\n*** Condition Split ***\n");
		List<Integer> keys = new ArrayList<Integer>();
		keys.addAll(numberOfIdentifiersInConditionCount.keySet());
		// Sorted so the histogram prints in ascending identifier count, e.g. 1, 2, 5, whatever the
		// insertion order.
		Collections.sort(keys);
		for (Integer i : keys) {
			result.append(i + ": " + numberOfIdentifiersInConditionCount.get(i) + "\n");
		}

		result.append("\n*** OR split ***\n");
		// No trailing newline here; the significance text that follows starts with its own "\n".
		result.append("Splits: " + decTabOrSplitCount);

		result.append(printSignificance());
		return result.toString();

	}

	public void countFormulaBuilder(IFormulaBuilder builder) {
		String key = key(builder);
		increment(formulaBuilderCount, key);
	}

	/**
	 * Builders of different classes that share a simple name would share one counter.
	 */
	private String key(IFormulaBuilder builder) {
		return builder.getClass().getSimpleName();
	}

	public void countFormulaBuilderWriteBefore(IFormulaBuilder builder) {
		String key = key(builder);
		increment(formulaBuilderSideEffectCount, key);
	}

	public void countFormulaBuilderReadAfter(IFormulaBuilder builder) {
		String key = key(builder);
		increment(formulaBuilderSideEffectCount, key);

	}

	/**
	 * An absent key starts at 1; a second call for the same key stores 2.
	 */
	private void increment(Map<String, Integer> counter, String key) {
		int newValue;
		if (counter.containsKey(key)) {
			newValue = counter.get(key);
			newValue++;
			counter.put(key, newValue);
		} else {
			counter.put(key, 1);
		}
	}

	/**
	 * Returns true when this table repeats a condition. Example: left operands rendering as "a",
	 * "b", "a" add 2 to the condition count and 1 to the error count, raise the table count once,
	 * and return true.
	 */
	public boolean countDisjunctiveConditions(RBDecisionTableExpression object, RBSymbolReference lhs) {
		// Snapshot of the running error total, so only errors from this table decide the table
		// count and the result.
		int old = decTabDisjunctiveConditionErrorCount;
		Set<String> all = new HashSet<String>();
		for (RBDecisionTableEntry e : object.getEntries()) {
			// Only the rendered left operand is compared, so two conditions with the same left
			// side count as a repeat.
			String cond = RuleBook.toString(e.getCondition().getLeftOperand());
			if (all.contains(cond)) {
				decTabDisjunctiveConditionErrorCount++;

			} else {
				decTabDisjunctiveConditionCount++;
				all.add(cond);
			}

		}

		if ((decTabDisjunctiveConditionErrorCount - old) > 0) {
			decTablDisjunctiveConditionErrorTableCount++;
			return true;
		}
		return false;

	}

	/**
	 * Histogram of how many conditions had a given number of identifiers.
	 */
	public void countNumberOfIdentifiersInCondition(int count) {
		if (numberOfIdentifiersInConditionCount.containsKey(count)) {
			int counter = numberOfIdentifiersInConditionCount.get(count);
			counter++;
			numberOfIdentifiersInConditionCount.put(count, counter);
		} else {
			numberOfIdentifiersInConditionCount.put(count, 1);
		}

	}

	public void calculateSignificance(RBRule rule) {

		// Elements the calculator rejects, and every element of a rule without location info, add
		// nothing.
		for (RBElement element : rule.getContent()) {

			RBElementSignificanceCalculator calculator = new RBElementSignificanceCalculator();
			if (calculator.canApply(element) && rule.getLocationInfo() != null) {
				String filename = rule.getLocationInfo().getFileName();
				RBElementSignificance significance = new RBElementSignificanceCalculator().calculate(element);
				// A file's list is created only when its first significance is added, so every
				// stored list holds at least one entry.
				if (!avgSignificances.containsKey(filename)) {
					avgSignificances.put(filename, new ArrayList<RBElementSignificance>());
				}
				avgSignificances.get(filename).add(significance);
			}
		}
	}

	public String printSignificance() {
		StringBuilder result = new StringBuilder();
		RBElementSignificanceCalculator calculator = new RBElementSignificanceCalculator();
		result.append("\n*** AVG Formula Significance *** \n");
		for (String file : avgSignificances.keySet()) {
			// The average comes back as a significance object; only its value is printed.
			double avg = calculator.avg(avgSignificances.get(file)).getValue();
			result.append(file).append(": ").append(avg).append("\n");
		}

		result.append("\n*** MAX Formula Significance *** \n");
		for (String file : avgSignificances.keySet()) {
			double avg = calculator.max(avgSignificances.get(file));
			result.append(file).append(": ").append(avg).append("\n");
		}

		return result.toString();
	}

}
