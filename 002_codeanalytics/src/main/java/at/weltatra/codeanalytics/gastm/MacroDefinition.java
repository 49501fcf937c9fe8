package at.weltatra.codeanalytics.gastm;

/**
 * Preprocessor macro definition (macro declaration, function-macro declaration).
 * 
 */
public interface MacroDefinition extends PreprocessorElement {

	/**
	 * Returns the value of the '<em><b>Macro Name</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Macro Name</em>' attribute.
	 * @see #setMacroName(String)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	String getMacroName();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.MacroDefinition#getMacroName <em>Macro Name</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Macro Name</em>' attribute.
	 * @see #getMacroName()
	 * @generated
	 */
	void setMacroName(String value);

	/**
	 * Returns the value of the '<em><b>Body</b></em>' attribute.
	 * 
	 * 
	 * @return the value of the '<em>Body</em>' attribute.
	 * @see #setBody(String)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	String getBody();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.MacroDefinition#getBody <em>Body</em>}' attribute.
	 * 
	 * 
	 * @param value the new value of the '<em>Body</em>' attribute.
	 * @see #getBody()
	 * @generated
	 */
	void setBody(String value);
}
