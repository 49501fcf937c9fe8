/*
 * Base of loop statements: a condition expression and an RBElement body list.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBLoopStatement extends RBStatement {
	RBExpression getCondition();
	void setCondition(RBExpression value);

	EList<RBElement> getBody();
}
