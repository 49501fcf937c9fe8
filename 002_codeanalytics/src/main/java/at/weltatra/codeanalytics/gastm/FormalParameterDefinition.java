package at.weltatra.codeanalytics.gastm;

/**
 * This is a formal parameter symbol, 
 * declared in the function scope.
 * 
 */
public interface FormalParameterDefinition extends DataDefinition {

	/**
	 * Returns the value of the '<em><b>Var Args</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Var Args</em>' attribute.
	 * @see #setVarArgs(boolean)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	boolean isVarArgs();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FormalParameterDefinition#isVarArgs <em>Var Args</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Var Args</em>' attribute.
	 * @see #isVarArgs()
	 * @generated
	 */
	void setVarArgs(boolean value);

	/**
	 * Returns the value of the '<em><b>Parameter Passing</b></em>' attribute.
	 * The literals are from the enumeration {@link at.weltatra.codeanalytics.gastm.PassingMode}.
	 * 
	 * 
	 * @return the value of the '<em>Parameter Passing</em>' attribute.
	 * @see at.weltatra.codeanalytics.gastm.PassingMode
	 * @see #setParameterPassing(PassingMode)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	PassingMode getParameterPassing();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FormalParameterDefinition#getParameterPassing <em>Parameter
	 * Passing</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Parameter Passing</em>' attribute.
	 * @see at.weltatra.codeanalytics.gastm.PassingMode
	 * @see #getParameterPassing()
	 * @generated
	 */
	void setParameterPassing(PassingMode value);
}
