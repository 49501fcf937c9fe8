package at.weltatra.codeanalytics.gastm;

/**
 * This is a reference to a type, introduced by the 'ref' keyword in D.
 * This means the reference must always have a definite value, null isn't allowed.<br/>
 * 
 * Example: <code>
 * <br/>ref int a = 1; // okay
 * <br/>ref int b = null; // error!
 * <br/>ref int c; // error! (default value is nullptr)
 * </code>
 * 
 */
public interface ExclusiveTypeReference extends TypeReference {

	/**
	 * Returns the value of the '<em><b>Type</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Type</em>' containment reference.
	 * @see #setType(Type)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Type getType();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.ExclusiveTypeReference#getType <em>Type</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Type</em>' containment reference.
	 * @see #getType()
	 * @generated
	 */
	void setType(Type value);

	/**
	 * Returns the value of the '<em><b>Type Name</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Type Name</em>' containment reference.
	 * @see #setTypeName(Name)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Name getTypeName();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.ExclusiveTypeReference#getTypeName <em>Type Name</em>}'
	 * containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Type Name</em>' containment reference.
	 * @see #getTypeName()
	 * @generated
	 */
	void setTypeName(Name value);
}
