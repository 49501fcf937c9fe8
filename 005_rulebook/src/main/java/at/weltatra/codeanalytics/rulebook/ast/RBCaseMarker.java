package at.weltatra.codeanalytics.rulebook.ast;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Case Marker</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker#getCondition <em>Condition</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker#isStart <em>Start</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker#getText <em>Text</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCaseMarker()
 * @model
 * @generated
 */
public interface RBCaseMarker extends RBElement {
	/**
	 * Returns the value of the '<em><b>Condition</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Condition</em>' containment reference.
	 * @see #setCondition(RBExpression)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCaseMarker_Condition()
	 * @model containment="true"
	 *        extendedMetaData="name='Condition'"
	 * @generated
	 */
	RBExpression getCondition();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker#getCondition <em>Condition</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Condition</em>' containment reference.
	 * @see #getCondition()
	 * @generated
	 */
	void setCondition(RBExpression value);

	/**
	 * Returns the value of the '<em><b>Start</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Start</em>' attribute.
	 * @see #setStart(boolean)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCaseMarker_Start()
	 * @model
	 * @generated
	 */
	boolean isStart();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker#isStart <em>Start</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Start</em>' attribute.
	 * @see #isStart()
	 * @generated
	 */
	void setStart(boolean value);

	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Text</em>' attribute.
	 * @see #setText(String)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCaseMarker_Text()
	 * @model
	 * @generated
	 */
	String getText();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker#getText <em>Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Text</em>' attribute.
	 * @see #getText()
	 * @generated
	 */
	void setText(String value);

} // RBCaseMarker
