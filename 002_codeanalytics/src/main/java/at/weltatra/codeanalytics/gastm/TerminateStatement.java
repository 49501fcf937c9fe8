package at.weltatra.codeanalytics.gastm;

/**
 * Represents the program or function termination returning the final value of the function.
 * This is used for main and generally terminate and exit statements, but also implicit
 * calls such as return.
 */
public interface TerminateStatement extends Statement {

    /**
     * The value to return.
     * 
     * @return return vale to emit after termination
     */
    Expression getExitValue();

    /**
     * Sets the return value - see {@link TerminateStatement#getExitValue()}.
     * 
     * @param value the value to emit
     */
    void setExitValue(Expression value);

}
