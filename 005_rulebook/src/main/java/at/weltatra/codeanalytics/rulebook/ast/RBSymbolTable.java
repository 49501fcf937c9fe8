/*
 * Declares the model object whose live entry list holds the symbols collected for a scope.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RBSymbolTable extends EObject {
	EList<RBSymbol> getEntries();
}
