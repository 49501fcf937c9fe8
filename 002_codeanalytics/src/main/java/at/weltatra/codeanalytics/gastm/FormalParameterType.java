package at.weltatra.codeanalytics.gastm;

/**
 * This represents a formal parameter type
 * used to build function types.<br/>
 * Example: <code>
 * <br/>in const char* param
 * </code>
 * 
 */
public interface FormalParameterType extends DataType {

	/**
	 * Returns the value of the '<em><b>Type</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Type</em>' containment reference.
	 * @see #setType(TypeReference)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	TypeReference getType();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FormalParameterType#getType <em>Type</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Type</em>' containment reference.
	 * @see #getType()
	 * @generated
	 */
	void setType(TypeReference value);
}
