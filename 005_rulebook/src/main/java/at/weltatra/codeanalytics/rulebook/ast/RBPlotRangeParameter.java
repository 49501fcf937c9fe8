/*
 * Plot parameter adding lower and upper bounds as doubles.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBPlotRangeParameter extends RBPlotParameter {
	double getLowerBound();
	void setLowerBound(double value);

	double getUpperBound();
	void setUpperBound(double value);
}
