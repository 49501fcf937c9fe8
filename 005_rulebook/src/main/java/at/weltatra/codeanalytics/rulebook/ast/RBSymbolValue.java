/*
 * Declares a model object that pairs a value's name with an encoding string.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBSymbolValue extends EObject{

	String getName();
	void setName(String value);
	
	String getEncoding();
	void setEncoding(String value);
}
