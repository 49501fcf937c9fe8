/*
 * Decides whether the first named expression orders strictly after the second. A literal sorts
 * after any non-literal; otherwise the result of GreaterThanCondition.compare decides.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;

public class ComparisonGreaterThanCondition extends BinaryCondition
{
	public ComparisonGreaterThanCondition(String name1, String name2)
	{
		super(name1, name2);
	}

	@Override
	protected boolean accept(RBExpression lhs, RBExpression rhs)
	{
		// a literal always orders after a non-literal
		boolean lhsIsLiteral = lhs instanceof RBLiteral;
		boolean rhsIsLiteral = rhs instanceof RBLiteral;
		if (lhsIsLiteral && !rhsIsLiteral)
		{
			return true;
		}
		else if (!lhsIsLiteral && rhsIsLiteral)
		{
			return false;
		}

		// Reached only when both or neither are literals. Names play no part in the comparison, so
		// null names are passed. A tie or a negative compare result gives false.
		GreaterThanCondition condition = new GreaterThanCondition(null, null);
		return condition.compare(lhs, rhs) > 0;
	}

	@Override
	public String toString()
	{
		return getName1() + " >* " + getName2();
	}
}
