package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * A particular choice in the switch-case statement which represents a single
 * brach in this decision point.
 * 
 */
public interface SwitchCase extends MinorSyntaxObject {

    /**
     * Property defining if the case will always all cases of the current switch
     * which preceeded in the body of the switch. Naturally this object is
     * appearing in languages which require simple break statements as a trigger
     * of leaving the switch expressions, and meaning the flow of all cases is
     * the default.
     * 
     * 
     * @return if the body will flow up all sequence
     */
    java.lang.Boolean getIsEvaluateAllCases();

    /**
     * Sets all casing - see
     * {@link SwitchCase#getIsEvaluateAllCases()}
     * 
     * @param value if to evaluate all following tokens
     */
    void setIsEvaluateAllCases(java.lang.Boolean value);

    /**
     * The body of the case statement.
     * 
     * @return the body of the brach
     */
    EList<Statement> getBody();

}
