/*
 * Declares a link to a document with an external flag, an hlink string and an RBExpression
 * condition.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBDocumentReference extends EObject {
	boolean isExternal();
	void setExternal(boolean value);

	String getHlink();
	void setHlink(String value);

	RBExpression getCondition();
	void setCondition(RBExpression value);
}
