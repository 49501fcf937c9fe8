package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * This is the expression used for function calls.
 * A function call may be a standard function call,
 * an operator call or a constructor.
 * 
 */
public interface FunctionCallExpression extends Expression {

	/**
	 * Returns the value of the '<em><b>Called Function</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Called Function</em>' containment reference.
	 * @see #setCalledFunction(Expression)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Expression getCalledFunction();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FunctionCallExpression#getCalledFunction <em>Called Function</em>}'
	 * containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Called Function</em>' containment reference.
	 * @see #getCalledFunction()
	 * @generated
	 */
	void setCalledFunction(Expression value);

	/**
	 * Returns the value of the '<em><b>Actual Params</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.ActualParameter}.
	 * 
	 * 
	 * @return the value of the '<em>Actual Params</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<ActualParameter> getActualParams();
}
