/*
 * Wraps a rulebook expression in an EVALUATION unary node when constructed. accept substitutes the
 * given bindings into that node through Replacer and passes only when the result is a literal
 * equal to "true". toString prints the wrapped argument alone.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.simplifier.ICondition;
import at.weltatra.codeanalytics.rulebook.simplifier.Replacer;
import at.weltatra.codeanalytics.rulebook.simplifier.Substitutions;

public class EvaluationCondition implements ICondition
{
	private final RBUnaryExpression expression;

	public EvaluationCondition(RBExpression expression)
	{
		RBUnaryExpression eval = RulebookFactory.eINSTANCE.createRBUnaryExpression();
		eval.setOperator(RBUnaryOperator.EVALUATION);
		eval.setArgument(expression);
		this.expression = eval;
	}

	@Override
	public boolean accept(Substitutions substitutions)
	{
		// The Replacer works on the whole EVALUATION node, so the substituted argument is
		// evaluated down to the single node it returns.
		RBExpression newExpr = new Replacer(substitutions).doSwitch(expression);
		// A non-literal result goes to the contract check rather than counting as false.
		Contract.requires(newExpr instanceof RBLiteral, "Evaluation condition must result in a literal value!");
		// Only a value equal to the string "true" passes; a literal such as "false" or "1" gives
		// false.
		return ((RBLiteral) newExpr).getValue().equals("true");
	}

	@Override
	public String toString()
	{
		// Prints the argument without the EVALUATION operator around it.
		return RuleBook.toString(expression.getArgument(), true);
	}
}
