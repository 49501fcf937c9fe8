/*
 * Statement with a switch expression, a list of RBCaseBlock cases and a separate default case
 * block.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBSwitchStatement extends RBStatement {
	RBExpression getSwitchExpression();
	void setSwitchExpression(RBExpression value);

	EList<RBCaseBlock> getCases();

	RBCaseBlock getDefaultCase();
	void setDefaultCase(RBCaseBlock value);
}
