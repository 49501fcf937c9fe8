/*
 * Plot parameter adding a string value.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBPlotStringParameter extends RBPlotParameter {
	String getValue();
	void setValue(String value);
}
