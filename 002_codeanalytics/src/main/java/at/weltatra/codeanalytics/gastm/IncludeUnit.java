package at.weltatra.codeanalytics.gastm;

/**
 * This is for code that uses an include directive from an external header file.
 * It is only for parent traversal and maintenance.
 * The other model element are separate code units inside a different file.
 * The files contains the child object of this object, so it would look as if
 * the containment was reversed, This is again to overcome the restriction of
 * EMF of not having cycles in the containment graph.
 * 
 */
public interface IncludeUnit extends PreprocessorElement {

	/**
	 * Returns the value of the '<em><b>File</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>File</em>' containment reference.
	 * @see #setFile(SourceFileReference)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	SourceFileReference getFile();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.IncludeUnit#getFile <em>File</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>File</em>' containment reference.
	 * @see #getFile()
	 * @generated
	 */
	void setFile(SourceFileReference value);
}
