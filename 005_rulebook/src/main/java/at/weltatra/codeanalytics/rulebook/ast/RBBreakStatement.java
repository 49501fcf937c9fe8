package at.weltatra.codeanalytics.rulebook.ast;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Break Statement</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement#getTargetLabel <em>Target Label</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBBreakStatement()
 * @model
 * @generated
 */
public interface RBBreakStatement extends RBStatement {
	/**
	 * Returns the value of the '<em><b>Target Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Label</em>' attribute.
	 * @see #setTargetLabel(String)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBBreakStatement_TargetLabel()
	 * @model
	 * @generated
	 */
	String getTargetLabel();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement#getTargetLabel <em>Target Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Label</em>' attribute.
	 * @see #getTargetLabel()
	 * @generated
	 */
	void setTargetLabel(String value);

} // RBBreakStatement
