/*
 * Base of rulebook nodes, carrying a source location and a style string.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBElement extends EObject {
	RBSourceLocation getLocationInfo();
	void setLocationInfo(RBSourceLocation value);

	String getStyle();
	void setStyle(String value);
}
