package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * This defines a GASTM syntax object. It
 * extends GASTMObject and its meta data map.
 * 
 */
public interface GASTMSyntaxObject extends GASTMObject {

	/**
	 * Returns the value of the '<em><b>Location Info</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Location Info</em>' containment reference.
	 * @see #setLocationInfo(SourceLocation)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	SourceLocation getLocationInfo();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.GASTMSyntaxObject#getLocationInfo <em>Location Info</em>}'
	 * containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Location Info</em>' containment reference.
	 * @see #getLocationInfo()
	 * @generated
	 */
	void setLocationInfo(SourceLocation value);

	/**
	 * Returns the value of the '<em><b>Pre Processor Elements</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.PreprocessorElement}.
	 * 
	 * 
	 * @return the value of the '<em>Pre Processor Elements</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<PreprocessorElement> getPreProcessorElements();

	/**
	 * Returns the value of the '<em><b>Annotations</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.AnnotationExpression}.
	 * 
	 * 
	 * @return the value of the '<em>Annotations</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<AnnotationExpression> getAnnotations();
}
