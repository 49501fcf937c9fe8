package at.weltatra.codeanalytics.gastm;

/**
 * This is an expression for a function pointer delegate.
 * 
 */
public interface ExpressionFunctionReference extends Expression {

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
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.ExpressionFunctionReference#getExpression <em>Expression</em>}'
	 * containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Expression</em>' containment reference.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(Expression value);

	/**
	 * Returns the value of the '<em><b>Method</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Method</em>' containment reference.
	 * @see #setMethod(IdentifierReference)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	IdentifierReference getMethod();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.ExpressionFunctionReference#getMethod <em>Method</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Method</em>' containment reference.
	 * @see #getMethod()
	 * @generated
	 */
	void setMethod(IdentifierReference value);
}
