/*
 * Base of plot parameters: a symbol reference plus identifier and unit strings.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBPlotParameter extends EObject {
	RBSymbolReference getSymbolreference();
	void setSymbolreference(RBSymbolReference value);

	String getIdentifier();
	void setIdentifier(String value);

	String getUnit();
	void setUnit(String value);
}
