package at.weltatra.codeanalytics.gastm;

/**
 * This is an integral type (no floating point) for integer numbers,
 * restricted by having a size in byte. It does not say whether the number is signed or unsigned.
 * 
 */
public interface IntegralType extends NumberType {

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Size</em>' attribute.
	 * @see #setSize(java.lang.Integer)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	java.lang.Integer getSize();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.IntegralType#getSize <em>Size</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Size</em>' attribute.
	 * @see #getSize()
	 * @generated
	 */
	void setSize(java.lang.Integer value);
}
