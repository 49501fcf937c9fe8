package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The code evaluation blocker which stops the code interpretation on
 * exceptions defined by cases in the catch element (by list of
 * caught cases.
 * 
 * The code execution is then continued at this point or after the
 * brach by processing the original guarded statement.
 * 
 */
public interface TryStatement extends Statement {

    /**
     * The code statement which is actually evaluated within this
     * try catch statement.
     * For this it must be a block statement.
     * 
     * @return the block which is protected by the trials brach lists.
     */
    Statement getGuardedStatement();

    /**
     * The sets statement which is actually evaluated within this
     * try catch statement.
     * For this it must be a block statement.
     * 
     * @param value the block to modify
     */
    void setGuardedStatement(Statement value);

    /**
     * The list of all handlers defined in the catch block. These
     * are not defined only by an exception type, but additionally
     * by application of guard elements or specific rules which halts
     * the execution (or possible handling) by the block.
     * 
     * @return all handlers for exceptions defined here
     */
    EList<CatchBlock> getCatchBlocks();

    /**
     * The code statement in the finally block that is executed after
     * the catch brach pattern matching has occured. This property here
     * is used for the evaluation option that the rules for the statement
     * succeeded multiple times. This may also appear in the exception
     * context, that all the guards allow for proceeding and all the 
     * code will be at least once evaluated.
     * 
     * @return the executed block after a try block has been evaluated
     */
    Statement getFinalStatement();

    /**
     * The sets statement of the final block, evaluated at the very end of action of the try block.
     * For this it must be a block statement.
     * 
     * See: {@link TryStatement#getFinalStatement()}.
     * 
     * @param value the block to modify
     */
    void setFinalStatement(Statement value);

}
