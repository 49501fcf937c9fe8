/*
 * Declares an element whose content is organised as an ordered list of tabs.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBTabbedContainer extends RBElement {
	EList<RBTab> getTabs();
}
