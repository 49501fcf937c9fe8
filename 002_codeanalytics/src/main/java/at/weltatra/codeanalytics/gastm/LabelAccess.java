package at.weltatra.codeanalytics.gastm;

/**
 * This is an expression used to access a Label object.
 * 
 */
public interface LabelAccess extends Expression {

	/**
	 * Returns the value of the '<em><b>Label Name</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Label Name</em>' containment reference.
	 * @see #setLabelName(Name)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Name getLabelName();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LabelAccess#getLabelName <em>Label Name</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Label Name</em>' containment reference.
	 * @see #getLabelName()
	 * @generated
	 */
	void setLabelName(Name value);

	/**
	 * Returns the value of the '<em><b>Label Definition</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Label Definition</em>' containment reference.
	 * @see #setLabelDefinition(LabelDefinition)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	LabelDefinition getLabelDefinition();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LabelAccess#getLabelDefinition <em>Label Definition</em>}'
	 * containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Label Definition</em>' containment reference.
	 * @see #getLabelDefinition()
	 * @generated
	 */
	void setLabelDefinition(LabelDefinition value);
}
