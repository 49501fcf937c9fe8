package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

/**
 * <p>
 * Substitution rule for expressions.
 * </p>
 */
public interface IRule {
	/**
	 * Substitutes this rule for the given expression.
	 * 
	 * @param expression the expression to substitute.
	 * @return the substitution expression, or the passed expression as is, if no substitution is available.
	 */
	public RBExpression substitute(RBExpression expression);
}
