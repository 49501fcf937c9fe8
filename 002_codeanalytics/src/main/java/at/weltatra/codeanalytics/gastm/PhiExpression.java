package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The phi-function expression is an expression (element) representing the
 * alternation of variable values and their referencing by the current
 * variation.
 * 
 * In each of the branches new variables may be defined which will result in
 * creation of new scopes. Each of these definitions yet defines a new variable
 * type of the variable, which needs new alternative representation in code.
 * Hence the phi-function is used.
 * 
 * Each of the phi-function defines the name of access of a single variable and
 * its alternatives. It represents here the appropriate ascending representation
 * (selected based on the conditions) when the code is referencing the multi
 * modified variable.
 * 
 * @see PhiAlternative
 */
public interface PhiExpression extends Expression {

    /**
     * The multi-valued property holding all the variants / cases of the variable
     * by various branch states.
     * 
     * @return the list of alternatives
     */
    EList<PhiAlternative> getAlternatives();

    /**
     * The single-valued property pointing to the variable that alternates.
     * 
     * @return variable access that alternates
     */
    NameReference getVariable();

    /**
     * Sets the variable access that alternates.
     * See {@link PhiExpression#getVariable()}.
     * 
     * @param value the variable access
     */
    void setVariable(NameReference value);

}
