/*
 * Expression holding int columns and rows counts and one RBExpression data list.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBMatrix extends RBExpression {
	int getColumns();
	void setColumns(int value);

	int getRows();
	void setRows(int value);

	EList<RBExpression> getData();
}
