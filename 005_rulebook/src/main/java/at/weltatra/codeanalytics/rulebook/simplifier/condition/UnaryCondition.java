/*
 * Base for conditions on one substituted expression: the public accept looks up the expression
 * bound to the stored name, asserts it exists, and passes it to the subclass test.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.simplifier.ICondition;
import at.weltatra.codeanalytics.rulebook.simplifier.Substitutions;

public abstract class UnaryCondition implements ICondition {
	
	private final String name;

	public UnaryCondition(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public boolean accept(Substitutions substitutions) {
		RBExpression expr = substitutions.get(name);
		Contract.assertNotNull(expr);
		return accept(expr);
	}

	/**
	 * Subclasses decide from the bound expression alone and never see the other substitutions.
	 */
	protected abstract boolean accept(RBExpression expr);
	
}
