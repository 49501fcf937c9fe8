/*
 * Matches a function expression whose whole argument tree can be computed from constants. The
 * public accept admits only function expressions, then a private recursion walks the nested
 * arguments.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;

import org.eclipse.emf.common.util.EList;

public class EvaluableCondition extends UnaryCondition
{
	public EvaluableCondition(String name)
	{
		super(name);
	}

	@Override
	public boolean accept(RBExpression expr)
	{
		if (!(expr instanceof RBFunctionExpression))
		{
			return false;
		}

		Contract.assertNotNull(expr);
		return evaluable(expr);
	}

	private boolean evaluable(RBExpression expr)
	{
		// Literals and complex literals are the leaves. Symbol references, ranges and any other
		// kind fall through to false.
		if (expr instanceof RBLiteral || expr instanceof RBComplexLiteral)
		{
			return true;
		}
		else if (expr instanceof RBFunctionExpression)
		{
			RBFunctionExpression functionExpr = (RBFunctionExpression) expr;
			// A call to OTHER is never evaluable, even if its arguments are constant.
			if (functionExpr.getFunction() == RBFunction.OTHER)
			{
				return false;
			}
			return evaluable(functionExpr.getArguments());
		}
		return false;
	}

	private boolean evaluable(EList<RBParameter> arguments)
	{
		// Every argument must pass, so an empty list gives true. For example, f(1, g(2)) passes,
		// but f(1, x) fails on x.
		for (RBParameter parameter : arguments)
		{
			if (!evaluable(parameter.getValue()))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString()
	{
		return this.getName() + " is evaluable";
	}
}
