/*
 * Declares one named tab of a tabbed layout, with a default flag and its own list of child
 * elements.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBTab extends RBElement {
	String getName();
	void setName(String name);

	boolean isDefault();
	void setDefault(boolean value); 
	
	EList<RBElement> getElements();
}
