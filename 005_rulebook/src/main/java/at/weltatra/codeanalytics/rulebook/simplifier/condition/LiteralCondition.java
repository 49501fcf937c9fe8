/*
 * A rule condition that holds when the expression bound to one variable name in a substitution set
 * is a literal; toString gives a readable form of the test.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.simplifier.ICondition;
import at.weltatra.codeanalytics.rulebook.simplifier.Substitutions;

public class LiteralCondition implements ICondition {
	private final String name;
	
	public LiteralCondition(final String name) {
		this.name = name;
	}

	@Override
	public boolean accept(final Substitutions substitutions) {
		final RBExpression expr = substitutions.get(name);
		// A null binding fails the instanceof test, so it yields false, just like any non-literal
		// expression.
		if (expr instanceof RBLiteral) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return name + " is literal";
	}

}
