/*
 * Declares a table element made of one header row and a list of body rows.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBTable extends RBElement {
	RBTableRow getHeader();
	void setHeader(RBTableRow value);
	
	EList<RBTableRow> getBody();
}
