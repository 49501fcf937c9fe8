package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * This is a GASTM object. It features a dictionary/map
 * for additional properties.
 * 
 */
public interface GASTMObject extends EObject {

	/**
	 * Returns the value of the '<em><b>Meta Data</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link org.eclipse.emf.ecore.EObject},
	 * 
	 * 
	 * @return the value of the '<em>Meta Data</em>' map.
	 * @model mapType="at.weltatra.codeanalytics.gastm.CodeMetaInfo&lt;org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EObject&gt;"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EMap<String, EObject> getMetaData();
}
