/*
 * Declares one table cell, whose content is a single expression.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBTableCell extends EObject {
	RBExpression getValue();
	void setValue(RBExpression value);
	
}
