package at.weltatra.codeanalytics.gastm;

/**
 * This is a label definition followed by a statement.
 * 
 */
public interface LabeledStatement extends Statement {

	/**
	 * Returns the value of the '<em><b>Label</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Label</em>' containment reference.
	 * @see #setLabel(LabelDefinition)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	LabelDefinition getLabel();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LabeledStatement#getLabel <em>Label</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Label</em>' containment reference.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(LabelDefinition value);

	/**
	 * Returns the value of the '<em><b>Statement</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Statement</em>' containment reference.
	 * @see #setStatement(Statement)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Statement getStatement();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LabeledStatement#getStatement <em>Statement</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Statement</em>' containment reference.
	 * @see #getStatement()
	 * @generated
	 */
	void setStatement(Statement value);
}
