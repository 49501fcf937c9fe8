/*
 * Declares a named document with a symbol table and RBRule fragments, edited through the returned
 * EList.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RBDocument extends EObject {
	String getName();
	void setName(String value);

	EList<RBRule> getFragments();

	RBSymbolTable getSymbols();
	void setSymbols(RBSymbolTable value);
}
