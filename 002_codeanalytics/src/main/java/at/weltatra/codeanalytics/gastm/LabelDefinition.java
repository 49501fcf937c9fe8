package at.weltatra.codeanalytics.gastm;

/**
 * This is the label declaration/definition,
 * that is, the label expression or label: statement for loop. label<br/>
 * jump targets.<br/>
 * The label definition acts as declaration itself, so it takes part in the scope
 * where it is define not beyond it. The scope of a label is the block scope.
 * The label is only valid in its enclosing statement body and the children bodies,
 * except if it is followed by a loop statement, in which case the loop body (only) will
 * be included into its scope.<br/>
 * The label is including in its scope:<br/>
 * - the statement it follows directly.<br/>
 * If the label is followed directly by a loop, the loop body will be
 * added too.
 * 
 */
public interface LabelDefinition extends DefinitionObject {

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
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LabelDefinition#getLabelName <em>Label Name</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Label Name</em>' containment reference.
	 * @see #getLabelName()
	 * @generated
	 */
	void setLabelName(Name value);

	/**
	 * Returns the value of the '<em><b>Label Type</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Label Type</em>' containment reference.
	 * @see #setLabelType(LabelType)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	LabelType getLabelType();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LabelDefinition#getLabelType <em>Label Type</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Label Type</em>' containment reference.
	 * @see #getLabelType()
	 * @generated
	 */
	void setLabelType(LabelType value);
}
