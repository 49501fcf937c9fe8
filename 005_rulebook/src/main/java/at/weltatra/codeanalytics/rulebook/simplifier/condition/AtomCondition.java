/*
 * Matches a named expression when it is an atom: a literal, complex literal, range expression or
 * symbol reference. Any other kind, such as a binary or function expression, is rejected.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

public class AtomCondition extends UnaryCondition
{
	public AtomCondition(String name)
	{
		super(name);
	}

	@Override
	public boolean accept(RBExpression expr)
	{
		return (expr instanceof RBComplexLiteral
				|| expr instanceof RBLiteral
				|| expr instanceof RBRangeExpression
				|| expr instanceof RBSymbolReference);
	}

	@Override
	public String toString()
	{
		// For a condition named x this renders as "x is atom".
		return getName() + " is atom";
	}
}
