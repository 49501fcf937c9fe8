package at.weltatra.codeanalytics.gastm;

/**
 * Common base class of literals. It
 * gets the string representation of the literal value.
 * 
 */
public interface Literal extends Expression {

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	String getValue_2();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.Literal#getValue_2 <em>Value</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue_2()
	 * @generated
	 */
	void setValue(String value);

	default String getValue() { return getValue_2(); }
}
