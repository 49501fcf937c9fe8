package at.weltatra.codeanalytics.rulebook.ast;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Complex Literal</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral#getRealPart <em>Real Part</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral#getImagPart <em>Imag Part</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBComplexLiteral()
 * @model
 * @generated
 */
public interface RBComplexLiteral extends RBExpression {
	/**
	 * Returns the value of the '<em><b>Real Part</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Real Part</em>' containment reference.
	 * @see #setRealPart(RBExpression)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBComplexLiteral_RealPart()
	 * @model containment="true"
	 *        extendedMetaData="name='RealPart'"
	 * @generated
	 */
	RBExpression getRealPart();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral#getRealPart <em>Real Part</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Real Part</em>' containment reference.
	 * @see #getRealPart()
	 * @generated
	 */
	void setRealPart(RBExpression value);

	/**
	 * Returns the value of the '<em><b>Imag Part</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Imag Part</em>' containment reference.
	 * @see #setImagPart(RBExpression)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBComplexLiteral_ImagPart()
	 * @model containment="true"
	 *        extendedMetaData="name='ImagPart'"
	 * @generated
	 */
	RBExpression getImagPart();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral#getImagPart <em>Imag Part</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Imag Part</em>' containment reference.
	 * @see #getImagPart()
	 * @generated
	 */
	void setImagPart(RBExpression value);

} // RBComplexLiteral
