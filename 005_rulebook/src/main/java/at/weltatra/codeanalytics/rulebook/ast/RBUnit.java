/*
 * Declares a model object holding a unit as a single string.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBUnit extends EObject {
	String getUnitString();
	void setUnitString(String value);
	
}
