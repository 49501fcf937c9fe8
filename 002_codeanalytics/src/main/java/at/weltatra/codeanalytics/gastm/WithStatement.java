package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * This statement declares the following nested statements to rely (by propagation to all access) on the following variables.
 * 
 * The multi-valued property holds all the variables which are referencable by this statement. These
 * variables can be fully qualifying elements or just identifiers (highly dependent on the langauge).
 * 
 * The body property here defines the statement to which this propagation holds.
 */
public interface WithStatement extends Statement {

    /**
     * The list of the variable references which are propagated in this `with` statement to nested body.
     * 
     * @return with statement identified variable list / objects propagated to nested body
     */
    EList<Expression> getVariableList();

    /**
     * The body statement of the `with` context statement.
     * 
     * @return body, the statement body
     */
    Statement getBody();

    /**
     * The sets the body statement - see {@link WithStatement#getBody()}.
     * 
     * @param value new body
     */
    void setBody(Statement value);

}
