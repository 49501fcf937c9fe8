/*
 * Inverts another condition: accept returns the opposite of the wrapped condition's result for the
 * same substitutions.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.rulebook.simplifier.ICondition;
import at.weltatra.codeanalytics.rulebook.simplifier.Substitutions;

public class NotCondition implements ICondition {
	private final ICondition condition;
	
	public NotCondition(final ICondition condition) {
		this.condition = condition;
	}

	@Override
	public boolean accept(final Substitutions substitutions) {
		return !condition.accept(substitutions);
	}

	@Override
	public String toString() {
		// Texts nest, e.g. wrapping a LiteralCondition for x prints "not x is literal".
		return "not " + condition.toString();
	}
}
