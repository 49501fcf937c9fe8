package at.weltatra.codeanalytics.gastm;

/**
 * This is a general name reference. It is used wherever use the location
 * template applies, and also for all name expressions not resolving
 * to an identifier (IdentifierReference).
 * 
 */
public interface NameReference extends Expression {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Name</em>' containment reference.
	 * @see #setName(Name)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Name getName();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.NameReference#getName <em>Name</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Name</em>' containment reference.
	 * @see #getName()
	 * @generated
	 */
	void setName(Name value);

	/**
	 * Returns the value of the '<em><b>Refers To</b></em>' reference.
	 * 
	 * 
	 * @return the value of the '<em>Refers To</em>' reference.
	 * @see #setRefersTo(DefinitionObject)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	DefinitionObject getRefersTo();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.NameReference#getRefersTo <em>Refers To</em>}' reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Refers To</em>' reference.
	 * @see #getRefersTo()
	 * @generated
	 */
	void setRefersTo(DefinitionObject value);

	/**
	 * Returns the value of the '<em><b>Index</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Index</em>' attribute.
	 * @see #setIndex(int)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	int getIndex();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.NameReference#getIndex <em>Index</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Index</em>' attribute.
	 * @see #getIndex()
	 * @generated
	 */
	void setIndex(int value);
}
