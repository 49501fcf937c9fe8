package at.weltatra.codeanalytics.gastm;

/**
 * Represents the pop from function statement code to calling context statement
 * code.
 * 
 * The GASTM `return` element returns to a calling context (statement after
 * function call) some prepared return value. This is useful and required for
 * many of the opRelaths such as return of the hidden `this` reference or
 * another copied element or value etc.
 * 
 */
public interface ReturnStatement extends Statement {

    /**
     * The returning value of the function based on this statement.
     * 
     * @return the return value
     */
    Expression getReturnValue();

    /**
     * Sets the returned value expression - see {@link ReturnStatement#getReturnValue()} .
     * 
     * @param value returning values expression
     */
    void setReturnValue(Expression value);

}
