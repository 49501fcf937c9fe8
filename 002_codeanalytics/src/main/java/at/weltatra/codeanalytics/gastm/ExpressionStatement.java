package at.weltatra.codeanalytics.gastm;

/**
 * This is an expression used as a statement.
 * This statement has the same scope used as the caller.
 * 
 */
public interface ExpressionStatement extends Statement {

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Expression</em>' containment reference.
	 * @see #setExpression(Expression)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.ExpressionStatement#getExpression <em>Expression</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Expression</em>' containment reference.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(Expression value);
}
