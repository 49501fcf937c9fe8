package at.weltatra.codeanalytics.gastm;

/**
 * This is a standard if - then - else statement.
 * 
 */
public interface IfStatement extends Statement {

	/**
	 * Returns the value of the '<em><b>Condition</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Condition</em>' containment reference.
	 * @see #setCondition(Expression)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Expression getCondition();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.IfStatement#getCondition <em>Condition</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Condition</em>' containment reference.
	 * @see #getCondition()
	 * @generated
	 */
	void setCondition(Expression value);

	/**
	 * Returns the value of the '<em><b>Then Body</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Then Body</em>' containment reference.
	 * @see #setThenBody(Statement)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Statement getThenBody();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.IfStatement#getThenBody <em>Then Body</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Then Body</em>' containment reference.
	 * @see #getThenBody()
	 * @generated
	 */
	void setThenBody(Statement value);

	/**
	 * Returns the value of the '<em><b>Else Body</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Else Body</em>' containment reference.
	 * @see #setElseBody(Statement)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Statement getElseBody();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.IfStatement#getElseBody <em>Else Body</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Else Body</em>' containment reference.
	 * @see #getElseBody()
	 * @generated
	 */
	void setElseBody(Statement value);
}
