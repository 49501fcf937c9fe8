/*
 * Plot parameter adding a double value.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBPlotValueParameter extends RBPlotParameter {
	double getValue();
	void setValue(double value);
}
