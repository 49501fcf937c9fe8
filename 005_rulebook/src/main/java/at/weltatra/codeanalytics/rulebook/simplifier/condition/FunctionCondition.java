/*
 * Matches a named expression exactly when it is a function expression. It never inspects the
 * function or its arguments.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;

public class FunctionCondition extends UnaryCondition
{
	public FunctionCondition(String name)
	{
		super(name);
	}

	@Override
	public boolean accept(RBExpression expr)
	{
		return (expr instanceof RBFunctionExpression);
	}

	@Override
	public String toString()
	{
		return getName() + " is function";
	}
}
