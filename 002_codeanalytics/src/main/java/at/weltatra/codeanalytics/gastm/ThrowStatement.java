package at.weltatra.codeanalytics.gastm;

/**
 * The statement assigning the exception object to the thrown event. This is fully
 * processual and will be then used in {@link TryStatement} in the following
 * {@link CatchBlock}.
 */
public interface ThrowStatement extends Statement {

    /**
     * The exception object to throw.
     * 
     * @return the thrown object
     */
    Expression getException();

    /**
     * Sets the exception / object to throw - see {@link ThrowStatement#getException()}.
     * 
     * @param value the throw object
     */
    void setException(Expression value);

}
