/*
 * Records which expression each pattern variable has been bound to while a rule is being matched;
 * a pattern variable is a symbol reference whose identifier begins with "$". bind assigns a
 * variable only while it is still free, so the first binding of a name wins.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.util.HashMap;
import java.util.Map;

public class Substitutions {
    /**
     * Keyed by variable name including the "$", e.g. "$n".
     */
    private Map<String, RBExpression> variableToExprMap;

    public Substitutions() {
		variableToExprMap = new HashMap<String, RBExpression>();
	}

	public void add(String name, RBExpression expression) {
		// Overwrites any earlier binding for the name, unlike bind.
		variableToExprMap.put(name, expression);
	}

	public boolean contains(String name) {
		return variableToExprMap.containsKey(name);
	}

	public RBExpression get(String name) {
		// Returns null for a name that was never bound.
		return variableToExprMap.get(name);
	}

	public static boolean isVariable(RBExpression expression) {
		if (expression instanceof RBSymbolReference) {
			final String name = getVariableName(expression);
			// A reference named "x" is a plain symbol, while "$x" is a pattern variable.
			return name.startsWith("$");
		}

		return false;
	}

	public static String getVariableName(RBExpression expression) {
        // Fails through Contract.requires unless the expression is a symbol reference.
        Contract.requires(expression instanceof RBSymbolReference, "Matching variable must be a RBSymbolReference");
		final RBSymbolReference ref = (RBSymbolReference) expression;
		return ref.getSymbolName().getIdentifier();
	}

    /** Determine if the given expression is a free (unbound) pattern variable */
    public boolean isFreeVariable(RBExpression expression) {
        if (isVariable(expression)) return !contains(getVariableName(expression));
        else return false;
    }


    /** Determine if the given expression is a bound pattern variable */
    public boolean isBoundVariable(RBExpression expression) {
        if (isVariable(expression)) return contains(getVariableName(expression));
        else return false;
    }


    /** Bind a free pattern variable to a given value */
    public boolean bind(RBExpression pattern, RBExpression expression) {
        // Returns false and leaves the map as it is when the pattern is not a variable or is
        // already bound; binding "$a" to x and then to y keeps x.
        if (isFreeVariable(pattern)) {
            add(getVariableName(pattern), expression);
            return true;
        } else return false;
    }

}
