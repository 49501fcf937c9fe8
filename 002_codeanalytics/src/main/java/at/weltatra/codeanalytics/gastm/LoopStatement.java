package at.weltatra.codeanalytics.gastm;

/**
 * Representation for looping statements. The types
 * supported are: for, for-in, while. For details see the
 * specializations.
 * 
 */
public interface LoopStatement extends Statement {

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
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LoopStatement#getCondition <em>Condition</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Condition</em>' containment reference.
	 * @see #getCondition()
	 * @generated
	 */
	void setCondition(Expression value);

	/**
	 * Returns the value of the '<em><b>Body</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Body</em>' containment reference.
	 * @see #setBody(Statement)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Statement getBody();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LoopStatement#getBody <em>Body</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Body</em>' containment reference.
	 * @see #getBody()
	 * @generated
	 */
	void setBody(Statement value);
}
