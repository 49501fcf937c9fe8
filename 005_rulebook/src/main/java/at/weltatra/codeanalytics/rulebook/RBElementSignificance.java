/*
 * Holds five numeric weights for a rulebook element, one each for operators, variables, function
 * calls, condition operators and precondition operators, and reduces them to a single total. The
 * setters are package-private, so only code in this package can change the weights, while the
 * getters are public.
 */
package at.weltatra.codeanalytics.rulebook;

public class RBElementSignificance {

    double operators;
    double variables;
    double functionCalls;
    double conditionOperators;
    double preconditionOperators;

    public double getOperators() {
        return operators;
    }

    void setOperators(final double operators) {
        this.operators = operators;
    }

    public double getVariables() {
        return variables;
    }

    void setVariables(final double variables) {
        this.variables = variables;
    }

    public double getFunctionCalls() {
        return functionCalls;
    }

    void setFunctionCalls(final double functionCalls) {
        this.functionCalls = functionCalls;
    }

    public double getConditionOperators() {
        return conditionOperators;
    }

    void setConditionOperators(final double conditionOperators) {
        this.conditionOperators = conditionOperators;
    }

    public double getPreconditionOperators() {
        return preconditionOperators;
    }

    void setPreconditionOperators(final double preconditionOperators) {
        this.preconditionOperators = preconditionOperators;
    }

    /**
     * A plain sum of the five weights, with no scaling.
     */
    public double getValue() {
        return getVariables() + getOperators() + getFunctionCalls() + getConditionOperators() + getPreconditionOperators();
    }


    /**
     * Builds a new object whose weights are the pairwise averages of the two inputs and leaves
     * both inputs unchanged; for example, operators 2 and 4 give 3. Because averaging is linear,
     * the merged getValue equals the mean of the two totals. The merge is symmetric but not
     * associative: merging a, b and then c gives c half of the weight and a and b a quarter each.
     */
    public RBElementSignificance merge(final RBElementSignificance other) {
        RBElementSignificance significance = new RBElementSignificance();
        significance.setConditionOperators((other.getConditionOperators() + this.getConditionOperators()) / 2);
        significance.setOperators((other.getOperators() + this.getOperators()) / 2);
        significance.setFunctionCalls((other.getFunctionCalls() + this.getFunctionCalls()) / 2);
        significance.setPreconditionOperators((other.getPreconditionOperators() + this.getPreconditionOperators()) / 2);
        significance.setVariables((other.getVariables() + this.getVariables()) / 2);
        return significance;
    }
}
