package at.weltatra.codeanalytics.gastm;

/**
 * Represents the object for pointing to the alternative representation of the
 * variable.
 * 
 * This element has the variable accessed in the right unique variation of the
 * alternative (dependent on the condition girded by). The variation is selected
 * by fulfilling one of the condition conform.
 * 
 */
public interface PhiAlternative extends Expression {

    /**
     * The expression element representing the condition expressing the alternation.
     * 
     * @return the condition
     */
    Expression getCondition();

    /**
     * Sets the condition of this alternative - see
     * {@link PhiAlternative#getCondition()}.
     * 
     * @param value the condition expression
     */
    void setCondition(Expression value);

    /**
     * The ascending expression which has been representing the local variable
     * in the right scope and dynamic state for the alternative.
     * 
     * @return the old variable value
     */
    Expression getAlternativeRef();

    /**
     * Sets the variable access of the alternative - see
     * {@link PhiAlternative#getAlternativeRef()}.
     * 
     * @param value the alternative variable access expression
     */
    void setAlternativeRef(Expression value);

}
