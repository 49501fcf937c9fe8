/*
 * Statement with a condition and separate RBElement lists for the then and else bodies.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBIfStatement extends RBStatement {
	RBExpression getCondition();
	void setCondition(RBExpression value);

	EList<RBElement> getThenBody();

	EList<RBElement> getElseBody();
}
