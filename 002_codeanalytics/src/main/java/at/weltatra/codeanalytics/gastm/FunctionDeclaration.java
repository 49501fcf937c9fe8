package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a function declaration.
 * The scope it belongs to is its own function scope.
 * 
 */
public interface FunctionDeclaration extends Declaration {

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
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FunctionDeclaration#getReturnType <em>Return Type</em>}'
	 * containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Return Type</em>' containment reference.
	 * @see #getReturnType()
	 * @generated
	 */
	void setReturnType(TypeReference value);

	/**
	 * Returns the value of the '<em><b>Formal Parameters</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.FormalParameterDeclaration}.
	 * 
	 * 
	 * @return the value of the '<em>Formal Parameters</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<FormalParameterDeclaration> getFormalParameters();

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
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FunctionDeclaration#getFunctionMemberAttributes <em>Function Member
	 * Attributes</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Function Member Attributes</em>' containment reference.
	 * @see #getFunctionMemberAttributes()
	 * @generated
	 */
	void setFunctionMemberAttributes(FunctionMemberAttributes value);
}
