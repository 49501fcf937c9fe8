package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * This is a function type. 
 * It consists of a return value type
 * and the list of modified parameter types.
 * 
 */
public interface FunctionType extends Type {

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
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.FunctionType#getReturnType <em>Return Type</em>}' containment
	 * reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Return Type</em>' containment reference.
	 * @see #getReturnType()
	 * @generated
	 */
	void setReturnType(TypeReference value);

	/**
	 * Returns the value of the '<em><b>Parameter Types</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.FormalParameterType}.
	 * 
	 * 
	 * @return the value of the '<em>Parameter Types</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<FormalParameterType> getParameterTypes();
}
