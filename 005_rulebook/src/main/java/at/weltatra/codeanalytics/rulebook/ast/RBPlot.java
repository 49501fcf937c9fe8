/*
 * Declares a plot: a function name, lower and upper bounds as doubles, a double array of y values,
 * an RBPlotParameter list, line color, width and style strings, a variable flag and a legend.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBPlot extends RBElement {
	String getFunctionName();
	void setFunctionName(String value);

	double getLowerBound();
	void setLowerBound(double value);

	double getUpperBound();
	void setUpperBound(double value);

	double[] getYValues();
	void setYValues(double[] value);

	EList<RBPlotParameter> getParameters();

	String getLineColor();
	void setLineColor(String value);

	String getLineWidth();
	void setLineWidth(String value);

	String getLineStyle();
	void setLineStyle(String value);

	boolean isVariable();
	void setVariable(boolean value);

	String getLegend();
	void setLegend(String value);
}
