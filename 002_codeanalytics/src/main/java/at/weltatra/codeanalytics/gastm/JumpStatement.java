package at.weltatra.codeanalytics.gastm;

/**
 * This is a statement for variable label or value jump expressions like goto,
 * switch.
 * 
 */
public interface JumpStatement extends Statement {

	/**
	 * Returns the value of the '<em><b>Target</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Target</em>' containment reference.
	 * @see #setTarget(Expression)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Expression getTarget();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.JumpStatement#getTarget <em>Target</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Target</em>' containment reference.
	 * @see #getTarget()
	 * @generated
	 */
	void setTarget(Expression value);
}
