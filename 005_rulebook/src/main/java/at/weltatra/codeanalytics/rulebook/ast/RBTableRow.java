/*
 * Declares a table row as an ordered list of cells.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RBTableRow extends EObject {
	EList<RBTableCell> getCells();
}
