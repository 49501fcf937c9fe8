package at.weltatra.codeanalytics.gastm;

/**
 * This defines the macro call site (macro expansion, macro function invocation).
 * 
 */
public interface MacroCall extends PreprocessorElement {

	/**
	 * Returns the value of the '<em><b>Refers To</b></em>' reference.
	 * 
	 * 
	 * @return the value of the '<em>Refers To</em>' reference.
	 * @see #setRefersTo(MacroDefinition)
	 * @model
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	MacroDefinition getRefersTo();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.MacroCall#getRefersTo <em>Refers To</em>}' reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Refers To</em>' reference.
	 * @see #getRefersTo()
	 * @generated
	 */
	void setRefersTo(MacroDefinition value);
}
