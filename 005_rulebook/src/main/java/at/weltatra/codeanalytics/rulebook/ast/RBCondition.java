package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Condition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCondition#getLeftOperand <em>Left Operand</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCondition#getRightOperand <em>Right Operand</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCondition#getOperator <em>Operator</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCondition()
 * @model
 * @generated
 */
public interface RBCondition extends EObject {
	/**
	 * Returns the value of the '<em><b>Left Operand</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Left Operand</em>' containment reference.
	 * @see #setLeftOperand(RBExpression)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCondition_LeftOperand()
	 * @model containment="true"
	 *        extendedMetaData="name='LeftOperand'"
	 * @generated
	 */
	RBExpression getLeftOperand();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBCondition#getLeftOperand <em>Left Operand</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Left Operand</em>' containment reference.
	 * @see #getLeftOperand()
	 * @generated
	 */
	void setLeftOperand(RBExpression value);

	/**
	 * Returns the value of the '<em><b>Right Operand</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Right Operand</em>' containment reference.
	 * @see #setRightOperand(RBExpression)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCondition_RightOperand()
	 * @model containment="true"
	 *        extendedMetaData="name='RightOperand'"
	 * @generated
	 */
	RBExpression getRightOperand();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBCondition#getRightOperand <em>Right Operand</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Right Operand</em>' containment reference.
	 * @see #getRightOperand()
	 * @generated
	 */
	void setRightOperand(RBExpression value);

	/**
	 * Returns the value of the '<em><b>Operator</b></em>' attribute.
	 * The literals are from the enumeration {@link at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Operator</em>' attribute.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator
	 * @see #setOperator(RBConditionOperator)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCondition_Operator()
	 * @model
	 * @generated
	 */
	RBConditionOperator getOperator();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBCondition#getOperator <em>Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Operator</em>' attribute.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator
	 * @see #getOperator()
	 * @generated
	 */
	void setOperator(RBConditionOperator value);

} // RBCondition
