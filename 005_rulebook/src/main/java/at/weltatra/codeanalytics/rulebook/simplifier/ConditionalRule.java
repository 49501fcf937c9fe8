/*
 * A rule whose structural match must also pass a list of side conditions. Matching first binds
 * pattern variables into the substitutions, then each condition inspects those bindings, and any
 * failure rejects the match. The add helpers build condition objects keyed by variable name.
 * toString appends the conditions to the base rule's text.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.AtomCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.BinaryExpressionCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.ComparisonGreaterThanCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.EvaluableCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.EvaluationCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.FunctionCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.GreaterThanCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.LiteralCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.NotCondition;
import at.weltatra.codeanalytics.rulebook.simplifier.condition.VariableCondition;

import java.util.ArrayList;
import java.util.List;

public class ConditionalRule extends Rule {

    /**
     * Checked in insertion order; an empty list accepts every structural match.
     */
    private final List<ICondition> conditions = new ArrayList<>();
    
    public void addCondition(ICondition condition) {
        this.conditions.add(condition);
    }
    
    @Override
    protected boolean matches(RBExpression expectedExpression, RBExpression expression, Substitutions substitutions) {
        // Conditions run only after super.matches succeeds, because they read the bindings it
        // filled in; after a structural miss they are never consulted.
        if (super.matches(expectedExpression, expression, substitutions)) {
            return this.accept(substitutions);
        }
        return false;
    }
    
    /**
     * Stops at the first rejecting condition, so later conditions are evaluated only when all
     * earlier ones accepted.
     */
    protected boolean accept(Substitutions substitutions) {
        for (var condition: this.conditions) {
            if (condition.accept(substitutions) == false) {
                return false;
            }
        }
        return true;
    }
    
    public void addAtomCondition(String variableName) {
        this.addCondition(new AtomCondition(variableName));        
    }

    public void addEvaluableCondition(String variableName) {
        this.addCondition(new EvaluableCondition(variableName));
    }

    public void addEvaluationCondition(RBExpression conditionExpression) {
        this.addCondition(new EvaluationCondition(conditionExpression));
    }
    
    public void addFunctionCondition(String variableName) {
        this.addCondition(new FunctionCondition(variableName));
    }

    public void addGreaterThanCondition(String lhsVariableName, String rhsVariableName) {
        this.addCondition(new GreaterThanCondition(lhsVariableName, rhsVariableName));
    }
    
    public void addComparisonGreaterThanCondition(String lhsVariableName, String rhsVariableName) {
        this.addCondition(new ComparisonGreaterThanCondition(lhsVariableName, rhsVariableName));
    }

    public void addLiteralCondition(String variableName) {
        this.addCondition(new LiteralCondition(variableName));
    }

    /**
     * The binary-expression check for this variable and operator is wrapped in a NotCondition.
     */
    public void addNotBinaryExpression(String variableName, RBBinaryOperator operator) {
        this.addCondition(new NotCondition(new BinaryExpressionCondition(variableName, operator)));
    }
    
    public void addNotLiteralCondition(String variableName) {
        this.addCondition(new NotCondition(new LiteralCondition(variableName)));
    }
    
    public void addVariableCondition(String variableName) {
        this.addCondition(new VariableCondition(variableName));
    }
    
    @Override
    public String toString() {        
        var s = super.toString();
        // index tells the first condition apart, giving "R if c1, and c2"; with no conditions the
        // text equals the base rule's.
        var index = 0;
        
        for (var condition: this.conditions) {
            if (index == 0) {
                s += " if ";
            } else {
                s += ", and ";
            }
            s += condition.toString();
            index++;
        }
        
        return s;
    }
}
