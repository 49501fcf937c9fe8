/*
 * Declares a model node holding a low bound and a high bound, both RBExpression.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBDimension extends EObject {
	RBExpression getLowBound();
	void setLowBound(RBExpression value);

	RBExpression getHighBound();
	void setHighBound(RBExpression value);
}
