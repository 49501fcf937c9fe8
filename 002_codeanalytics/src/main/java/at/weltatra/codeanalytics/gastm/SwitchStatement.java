package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The switch statement representing the nested definition of evaluator for
 * evaluation order by an expression.
 * 
 * This statement contains the switch expression which provides the value
 * switched by the statement, and in essence the collection of the cases
 * described in it. This expression is evaluated only here for switch purposes.
 * 
 * The cases inside are conditional statements {@link ForCaseCondition} which
 * have the value to choose the according case. Each of the cases defines a new
 * body inside of the case statement, which is choosen and executed after all
 * the evaluation by the value.
 * 
 * Language specifications
 * 
 * C requires fall-through declaration here at the end of each block here. This
 * is usually ecoded as last statement `break` or `continue`, which in case of
 * break is linked to a missing flow from the case. In case of continuing with
 * the next element an fall-through is considered. See {@link WhileStatement}.
 * The according caller properties are {@link ForCaseCondition}.
 * 
 */
public interface SwitchStatement extends Statement {

    /**
     * The representative expression for evaluation for which the expression is
     * covered.
     * 
     * This expression is the switch expression.
     * 
     * @return the expression evaluated for switch
     */
    Expression getSwitchExpression();

    /**
     * Sets the expression. See: {@link SwitchStatement#getSwitchExpression()}.
     * 
     * @param value the switched expression
     */
    void setSwitchExpression(Expression value);

    /**
     * The list of all cases inside of the case statement (represented as
     * a case condition by {@link ForCaseCondition}) for which holds that
     * branch choosen is the one conditionally valid. 
     * 
     * @return the list off all cases of the switch statement
     */
    EList<SwitchCase> getCases();

}
