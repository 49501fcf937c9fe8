package at.weltatra.codeanalytics.gastm;

/**
 * This is the word-based name of a program construct, The name is bridged to a
 * Definition object.
 * 
 */
public interface Name extends MinorSyntaxObject {

	/**
	 * Returns the value of the '<em><b>Name String</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Name String</em>' attribute.
	 * @see #setNameString(String)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	String getNameString();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.Name#getNameString <em>Name String</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Name String</em>' attribute.
	 * @see #getNameString()
	 * @generated
	 */
	void setNameString(String value);
}
