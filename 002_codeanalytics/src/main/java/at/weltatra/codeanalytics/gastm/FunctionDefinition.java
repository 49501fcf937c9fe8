package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * This is a function definition (the abstract spec is not included).
 * 
 */
public interface FunctionDefinition extends Definition {

	/**
	 * Returns the value of the '<em><b>Return Type</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Return Type</em>' containment reference.
	 * @see #setReturnType(TypeReference)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	TypeReference getReturnType();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FunctionDefinition#getReturnType <em>Return Type</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Return Type</em>' containment reference.
	 * @see #getReturnType()
	 * @generated
	 */
	void setReturnType(TypeReference value);

	/**
	 * Returns the value of the '<em><b>Formal Parameters</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.FormalParameterDefinition}.
	 * 
	 * 
	 * @return the value of the '<em>Formal Parameters</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<FormalParameterDefinition> getFormalParameters();

	/**
	 * Returns the value of the '<em><b>Constructor Chain</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.ConstructorChainInitializer}.
	 * 
	 * 
	 * @return the value of the '<em>Constructor Chain</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<ConstructorChainInitializer> getConstructorChain();

	/**
	 * Returns the value of the '<em><b>Body</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.Statement}.
	 * 
	 * 
	 * @return the value of the '<em>Body</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<Statement> getBody();

	/**
	 * Returns the value of the '<em><b>Function Member Attributes</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Function Member Attributes</em>' containment reference.
	 * @see #setFunctionMemberAttributes(FunctionMemberAttributes)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	FunctionMemberAttributes getFunctionMemberAttributes();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FunctionDefinition#getFunctionMemberAttributes <em>Function Member
	 * Attributes</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Function Member Attributes</em>' containment reference.
	 * @see #getFunctionMemberAttributes()
	 * @generated
	 */
	void setFunctionMemberAttributes(FunctionMemberAttributes value);

	/**
	 * Returns the value of the '<em><b>Opens Scope</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Opens Scope</em>' containment reference.
	 * @see #setOpensScope(FunctionScope)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	FunctionScope getOpensScope();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FunctionDefinition#getOpensScope <em>Opens Scope</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Opens Scope</em>' containment reference.
	 * @see #getOpensScope()
	 * @generated
	 */
	void setOpensScope(FunctionScope value);

	/**
	 * Returns the value of the '<em><b>Modifiers</b></em>' attribute list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.ModifierMode}.
	 * The literals are from the enumeration {@link at.weltatra.codeanalytics.gastm.ModifierMode}.
	 * 
	 * 
	 * @return the value of the '<em>Modifiers</em>' attribute list.
	 * @see at.weltatra.codeanalytics.gastm.ModifierMode
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<ModifierMode> getModifiers();
}
