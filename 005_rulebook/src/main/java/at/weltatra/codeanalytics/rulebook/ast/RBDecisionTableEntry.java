package at.weltatra.codeanalytics.rulebook.ast;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Decision Table Entry</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry#getExpression <em>Expression</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry#getCondition <em>Condition</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDecisionTableEntry()
 * @model
 * @generated
 */
public interface RBDecisionTableEntry extends RBElement {
	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression</em>' containment reference.
	 * @see #setExpression(RBExpression)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDecisionTableEntry_Expression()
	 * @model containment="true"
	 *        extendedMetaData="name='Expression'"
	 * @generated
	 */
	RBExpression getExpression();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry#getExpression <em>Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' containment reference.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(RBExpression value);

	/**
	 * Returns the value of the '<em><b>Condition</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Condition</em>' containment reference.
	 * @see #setCondition(RBCondition)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDecisionTableEntry_Condition()
	 * @model containment="true"
	 *        extendedMetaData="name='Condition'"
	 * @generated
	 */
	RBCondition getCondition();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry#getCondition <em>Condition</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Condition</em>' containment reference.
	 * @see #getCondition()
	 * @generated
	 */
	void setCondition(RBCondition value);

} // RBDecisionTableEntry
