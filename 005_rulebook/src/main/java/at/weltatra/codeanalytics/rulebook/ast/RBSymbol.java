/*
 * Declares a symbol: a description, an RBSymbolName, param and style strings, an RBUnit, a list of
 * RBSymbolValue entries and a source location. Unlike RBExpression's string unit, the unit here is
 * a model object.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RBSymbol extends EObject {
	String getDescription();
	void setDescription(String value);

	RBSymbolName getSymbolName();
	void setSymbolName(RBSymbolName value);

	String getSymbolParam();
	void setSymbolParam(String value);

	String getSymbolStyle();
	void setSymbolStyle(String value);

	RBUnit getUnit();
	void setUnit(RBUnit value);

	EList<RBSymbolValue> getValues();

	RBSourceLocation getLocation();
	void setLocation(RBSourceLocation value);
}
