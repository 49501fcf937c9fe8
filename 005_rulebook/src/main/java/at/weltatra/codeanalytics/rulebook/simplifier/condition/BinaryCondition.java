/*
 * Base for conditions over two named pattern variables. accept(Substitutions) looks up both names
 * and asserts each is bound. It then hands the two expressions to the subclass's accept(lhs, rhs),
 * which decides the result.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.simplifier.ICondition;
import at.weltatra.codeanalytics.rulebook.simplifier.Substitutions;

public abstract class BinaryCondition implements ICondition {
	
	private final String name1;
	private final String name2;

	public BinaryCondition(String name1, String name2) {
		this.name1 = name1;
		this.name2 = name2;
	}
	
	public String getName1() {
		return name1;
	}
	
	public String getName2() {
		return name2;
	}
	
	@Override
	public boolean accept(Substitutions substitutions) {
		RBExpression lhs = substitutions.get(name1);
		RBExpression rhs = substitutions.get(name2);
		// Both names must be bound before the condition is checked; an unbound name fails the
		// contract.
		Contract.assertNotNull(lhs);
		Contract.assertNotNull(rhs);
		return accept(lhs, rhs);
	}

	protected abstract boolean accept(RBExpression lhs, RBExpression rhs);
	
}
