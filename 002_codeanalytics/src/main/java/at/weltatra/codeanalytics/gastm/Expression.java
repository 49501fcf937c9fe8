package at.weltatra.codeanalytics.gastm;

/**
 * Expression
 * 
 */
public interface Expression extends GASTMSyntaxObject {

	/**
	 * Returns the value of the '<em><b>Expression Type</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Expression Type</em>' containment reference.
	 * @see #setExpressionType(TypeReference)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	TypeReference getExpressionType();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.Expression#getExpressionType <em>Expression Type</em>}'
	 * containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Expression Type</em>' containment reference.
	 * @see #getExpressionType()
	 * @generated
	 */
	void setExpressionType(TypeReference value);
}
