/*
 * Pairs a symbol string with an identifier string, both plain attributes.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBSymbolName extends EObject {
	String getSymbolString();
	void setSymbolString(String value);

	String getIdentifier();
	void setIdentifier(String value);
}
