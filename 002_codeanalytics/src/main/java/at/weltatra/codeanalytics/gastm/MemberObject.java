package at.weltatra.codeanalytics.gastm;

/**
 * This class is to represent the offset information for class member objects.
 * It is used to store the offset (position) of a member variable relative to the beginning object start.
 * It is used in memory maps and memory map data definition.
 * 
 */
public interface MemberObject extends MinorSyntaxObject {

	/**
	 * Returns the value of the '<em><b>Offset</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Offset</em>' attribute.
	 * @see #setOffset(java.lang.Integer)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	java.lang.Integer getOffset();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.MemberObject#getOffset <em>Offset</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Offset</em>' attribute.
	 * @see #getOffset()
	 * @generated
	 */
	void setOffset(java.lang.Integer value);

	/**
	 * Returns the value of the '<em><b>Member</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Member</em>' containment reference.
	 * @see #setMember(DefinitionObject)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	DefinitionObject getMember();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.MemberObject#getMember <em>Member</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Member</em>' containment reference.
	 * @see #getMember()
	 * @generated
	 */
	void setMember(DefinitionObject value);
}
