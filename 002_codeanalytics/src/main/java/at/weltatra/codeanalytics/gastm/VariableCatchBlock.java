package at.weltatra.codeanalytics.gastm;

/**
 * Catch block which holds the exception object into a variable Data definition
 * variable and executes some code stored in the body.
 * 
 * This process item has no supported conditional arguments and can be used only
 * when the all possible ways of exception is to be handled. This represents the
 * programming language <code>
 *  catch(<anytype> variable)
 * </code> or more common <code>
 *  catch(Exception e)
 * </code> statements.
 * 
 */
public interface VariableCatchBlock extends CatchBlock {

    /**
     * The data definition for exception object representation.
     * The element is here an explicit representation of the
     * declared data object (not the reference).
     * 
     * @return the exception variable of the block
     */
    DataDefinition getExceptionVariable();

    /**
     * The Sets the catched value of exception and its definition. See {@link VariableCatchBlock#getExceptionVariable()}
     * 
     * @param value the value of the exception
     */
    void setExceptionVariable(DataDefinition value);

}
