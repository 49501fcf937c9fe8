/*
 * Rewrites an expression with one pattern rule: substitute matches the input against the expected
 * pattern and, on success, builds the result from the substitution pattern, passing one
 * Substitutions object first to the Matcher and then to the Replacer.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

public class Rule implements IRule {
    private RBExpression expectedPattern;
    private RBExpression substitutionPattern;

    public void setExpectedPattern(RBExpression expectedPattern) {
        this.expectedPattern = expectedPattern;
    }

    public void setSubstitionPattern(RBExpression substitutionPattern) {
        this.substitutionPattern = substitutionPattern;
    }

    @Override
    public RBExpression substitute(RBExpression expression) {
        // A fresh Substitutions per call keeps bindings from one call out of the next.
        Substitutions substitutions = new Substitutions();
        if (matches(expectedPattern, expression, substitutions)) {
            return createExpressionFrom(substitutionPattern, substitutions);
        } else {
            // On no match the same instance comes back, so the rule leaves the expression
            // unchanged.
            return expression;
        }
    }

    protected boolean matches(RBExpression expectedPattern, RBExpression expression, Substitutions substitutions) {
        Matcher matcher = new Matcher(expectedPattern, substitutions);
        Boolean match = matcher.doSwitch(expression);
        // A null result means the Matcher has no case for this expression's class, and the message
        // names that class.
        Contract.assertNotNull(match, "Matcher: Missing case for class " + expression.getClass().getName());
        return match;
    }

    private RBExpression createExpressionFrom(RBExpression substitutionPattern, Substitutions substitutions) {
        Replacer replacer = new Replacer(substitutions);
        RBExpression expression = replacer.doSwitch(substitutionPattern);
        Contract.assertNotNull(expression, "Replacer: Missing case for class " + substitutionPattern.getClass().getName());
        return expression;
    }

    @Override
    public String toString() {
        // Prints the rule as "pattern -> replacement".
        return RuleBook.toString(expectedPattern, true) + " -> " + RuleBook.toString(substitutionPattern, true);
    }
}
