/*
 * Matches a named expression only when it is a binary expression whose operator is the one fixed
 * at construction. toString shows that operator through its literal text.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

public class BinaryExpressionCondition extends UnaryCondition
{
	private final RBBinaryOperator operator;

	public BinaryExpressionCondition(String name, RBBinaryOperator operator)
	{
		super(name);
		this.operator = operator;
	}

	@Override
	public boolean accept(RBExpression expr)
	{
		if (!(expr instanceof RBBinaryExpression))
		{
			return false;
		}

		// An expression of the right shape but with a different operator is still rejected.
		return ((RBBinaryExpression) expr).getOperator() == operator;
	}

	@Override
	public String toString()
	{
		return getName() + " is binary " + operator.getLiteral();
	}
}
