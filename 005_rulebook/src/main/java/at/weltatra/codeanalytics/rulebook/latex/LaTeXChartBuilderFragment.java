package at.weltatra.codeanalytics.rulebook.latex;

import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.odf.LaTeX;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Writes one pgfplots chart as a centered figure per build call. Per-plot data lives in three
 * lists that share the plot index. setUp resets everything except seriesLineStyles, whose entries
 * are overwritten by index on each build.
 */
public class LaTeXChartBuilderFragment {

	private PrintWriter out;
	private double[] xValues;
	private ArrayList<double[]> yValues; // index corresponding to plots
	private ArrayList<String> yLegendNames; // index corresponding to plots
	private ArrayList<SeriesLineStyleLaTeX> seriesLineStyles; // index corresponding to plots

	private Double lowerBoundX = null;
	private Double upperBoundX = null;
	private Double lowerBoundY = null;
	private Double upperBoundY = null;

	private String title;
	private String xAxisDescription;
	private String yAxisDescription;

	private String axisKind;

	private final RBRule rule;
	private final RulebookBuilderProblemReporter report;

	/**
	 * Constructs a new instance of LaTeXChartBuilderFragment.
	 *
	 * @param out
	 */
	public LaTeXChartBuilderFragment(PrintWriter out, RBRule rule, RulebookBuilderProblemReporter report) {
		this.out = out;
		seriesLineStyles = new ArrayList<>();

		this.rule = rule;
		this.report = report;
	}

	public void build(RBDiagram diagram) {
		setUp();

		// Builds nothing when no plot has y values. Color definitions from an earlier build can
		// still have been written.
		if (!checkYValues(diagram)) { // If no YValues are defined in the diagram, a problem is reported and nothing is built
			report.yValuesAreNull(diagram.getText(), diagram.getLocationInfo());
			return;
		}

		xValues = diagram.getXValues();

		List<RBPlot> plots = diagram.getPlots();
		// Plots are visited in list order, so index i refers to the same plot in yValues,
		// yLegendNames and seriesLineStyles.
		for(int i = 0; i < plots.size(); i++){
			RBPlot plot = plots.get(i);
			double[] yValues = plot.getYValues();
			setYValues(i, yValues);
			setYLegendName(i, plot.getLegend());
			// This may print a \definecolor line straight away, so every color is defined before
			// buildDiagram opens the figure.
			createAndSetSeriesStyle(i, plot.getLineColor(), plot.getLineWidth(), plot.getLineStyle());
		}

		title = diagram.getText();
		setXAxisBounds(diagram.getLowerBound(), diagram.getUpperBound());
		if(diagram.getXAxisDescription() != null) {
			xAxisDescription = diagram.getXAxisDescription();
		}
		if(diagram.getSubTitle() != null) {
			yAxisDescription = diagram.getSubTitle();
		}
		buildDiagram(diagram);

	}

	/**
	 *
	 * @param diagram
	 * @return true if yVales are given, otherwise false.
	 */
	private boolean checkYValues(RBDiagram diagram) {
		boolean noPlotHasValue = false; // Will be true if yValues of at least 1 plot is given
		// An empty plot list leaves the flag false, and build then reports the diagram as having
		// no y values.
		for (RBPlot plot : diagram.getPlots()) {
			noPlotHasValue = noPlotHasValue || (plot.getYValues() != null);
		}
		return noPlotHasValue;
	}

	/**
	 * Sets the state of this builder to a initial state.
	 */
	private void setUp() {
		title = null;
		yValues = new ArrayList<>();
		yLegendNames = new ArrayList<>();
		lowerBoundX = null;
		upperBoundX = null;
		lowerBoundY = null;
		upperBoundY = null;
		// Empty strings, not null, so printAxis's length check leaves the label out.
		xAxisDescription = "";
		yAxisDescription = "";
		// The same value opens the environment in printAxis and closes it in buildDiagram, so the
		// two always match.
		axisKind = "axis";
	}

	/**
	 * Writes the chart and the defined X- and Y-series to the output.
	 */
	private void buildDiagram(RBDiagram diagram) {
		out.println("\\begin{center}");
		out.println("\\begin{figure}");
		out.println("\\begin{tikzpicture}");
		printAxis();

		for (int i = 0; i < yValues.size(); i++) {
			printValues(i);
		}

		printLegend();
		// Closes the brace that printLegend opens with "\legend{". printLegend leaves that brace
		// open.
		out.print("}");
		out.print("\\end{");
		out.print(axisKind);
		out.print("}");
		out.println("\\end{tikzpicture}");

		printCaption(diagram);
		out.println("\\end{figure}");
		out.println("\\end{center}");
		out.println();
	}

	/**
	 * Writes the single x- and y-values of one series to the output as coordinate pairs.
	 */
	private void printValues(int index) {
		double[] xValues = this.xValues;
		double[] yValues = this.yValues.get(index);

		// A plot with null or empty y values gets no \addplot, but it keeps its index in the other
		// lists.
		if (yValues == null || yValues.length == 0) {
			return;
		}

		out.print("\\addplot [");
		out.print(seriesLineStyles.get(index).getColorString());
		out.print(", style={");
		out.print(seriesLineStyles.get(index).getLineStyleName());
		out.print(", line width=");
		out.print(seriesLineStyles.get(index).getWith());
		out.print("}");
		out.print("] coordinates {");
		// Loops over the x values, so every y array needs at least xValues.length entries.
		// Example: x {0, 1} and y {5, 6} give "(0.0, 5.0)" and "(1.0, 6.0)".
		for (int i = 0; i < xValues.length; i++) {
			out.print("(");
			out.print(xValues[i]);
			out.print(", ");
			out.print(yValues[i]);
			out.println(")");
		}
		out.println("};");
	}

	/**
	 * Writes the caption of the chart to the output.
	 *
	 * @param diagram
	 */
	private void printCaption(RBDiagram diagram) {
		out.println();
		out.print("\\caption{");

		out.print(title);
		out.print(" ");
		boolean isParam = false;
		StringBuffer sb = new StringBuffer("(");
		for (RBPlot plot : diagram.getPlots()) {
			if (plot.getParameters().size() > 0) {
				for (int i = 0; i < plot.getParameters().size(); i++) {
					RBPlotParameter param = plot.getParameters().get(i);
					// Only value parameters with an identifier reach the caption. Example: two
					// such parameters give "(a = 1; b = 2; " before trimming.
					if (param instanceof RBPlotValueParameter && param.getIdentifier() != null) {
						isParam = true;
						String txt = symbolStringFromIdent(param.getIdentifier());
						sb.append(LaTeXDocumentBuilder.varOrSpecial(txt, true));
						sb.append(" = ");
						sb.append(((RBPlotValueParameter) param).getValue());
						sb.append("; ");
					}
				}
			}
		}
		if (isParam) {
			// Removes the final two characters, so the example becomes "(a = 1; b = 2)". This is
			// reached only if at least one entry was appended.
			sb.replace(sb.length() - 2, sb.length(), ""); // Delete the trailing "; " before closing with )
			sb.append(")");
			out.print(sb.toString());
		}
		out.println("}");
	}

	/**
	 * Prints the legend entries to the output.
	 */
	private void printLegend() {
		out.println();
		out.print("\\legend{");
		for (int i = 0; i < yLegendNames.size(); i++) {
			if (yLegendNames.get(i) != null) {
				out.print(prepareLegendText(yLegendNames.get(i)));
				// A comma is written only if the entry is not at the last index. Null names are
				// skipped without a comma.
				if (i < yLegendNames.size() - 1) {
					out.print(",");
				}
			}
		}
		out.println();
	}

	/**
	 * Prepares a text for representation in latex.
	 *
	 * <ul>
	 * <li>Prepares indexed variables.</li>
	 * <li>Wraps LaTeX commands in math mode.</li>
	 * </ul>
	 *
	 * @param oldText
	 * @return prepared representation of the text.
	 */
	private String prepareLegendText(String oldText) {
		StringBuilder sb = new StringBuilder("");

		// returnDelims is true, so commas, dots and spaces come back as their own tokens and are
		// copied unchanged. Example: "x_1, y" gives "x_1", ",", " ", "y".
		StringTokenizer tokenizer = new StringTokenizer(oldText, ", .", true);
		while (tokenizer.hasMoreTokens()) {
			String s = tokenizer.nextToken();
			// Bar commands are excluded here so they reach the dedicated branch below. The accent
			// check runs before the subscript check.
			if (LaTeX.isCommandAccent(s) && !LaTeX.isCommandBar(s)) { // If Latexcommand
				sb.append("$");
				String t = LaTeX.contentOfCurlyBrackets(s);
				String suffix = LaTeX.suffixOfCurlyBrackets(s);
				if (suffix != null) {
					sb.append(t);
					sb.append(suffix);
				} else {
					sb.append(s);
				}
				sb.append("$");
			} else if (LaTeX.hasSubscript(s)) {
				sb.append("$");
				String base = LaTeX.getBase(s);
				String sub = LaTeX.getSubscriptToEnd(s);
				sb.append(base);
				sb.append("_{");
				sb.append(sub);
				sb.append(
						"}");
				sb.append(
						"$");
			} else if (LaTeX.isCommandBar(s)) { // Don't incorporate bar \bar{} into dollar expression
				String t = LaTeX.contentOfCurlyBrackets(s);
				String suffix = LaTeX.suffixOfCurlyBrackets(s);
				// When suffixOfCurlyBrackets returns null, this token adds nothing to the output.
				if (suffix != null) {
					sb.append("$");
					sb.append(t);
					sb.append(suffix);
					sb.append("$");
				}
			} else if (s.startsWith("\\")) { // If Latexcommand
				sb.append("$");
				sb.append(s);
				sb.append("$");
			} else {
				sb.append(s);
			}
		}
		return sb.toString();
	}

	/**
	 * Print the axis to the output.
	 */
	private void printAxis() {
		out.print("\\begin{");
		out.print(axisKind);
		out.print("}[");

		// Each option ends in ", ", so "grid=major" can always follow without a leading comma.
		if (xAxisDescription != null && xAxisDescription.length() != 0) {
			out.print("xlabel=");
			out.print("\\Large{\\bf{");
			out.print(xAxisDescription);
			out.print("}}, ");
		}

		if (yAxisDescription != null && yAxisDescription.length() != 0) {
			out.print("ylabel=");
			out.print("\\LARGE{\\bf{");
			out.print(yAxisDescription);
			out.print("}}, ");
		}

		if (title != null && title.length() != 0) {
			out.print("title=");
			out.print("\\Large{\\bf{");
			out.println(title);
			out.print("}}, ");
		}

		out.print("grid=major");
		// Puts the legend below the plot area, centered horizontally, using axis-relative
		// coordinates anchored at its north edge.
		out.print(", legend style={font=\\Large, at={(0.5,-0.12)},anchor=north,cells={anchor=west}}");
		out.print("]");
	}

	/**
	 * Set the X-Axis bounds.
	 *
	 * @param lowerBound
	 * @param upperBound
	 */
	public void setXAxisBounds(double lowerBound, double upperBound) {
		lowerBoundX = lowerBound;
		upperBoundX = upperBound;
	}

	/**
	 * Set the Y-value for a (certain) y-series. Defining a index multiple y-series can be defined, bounded to one x-series.
	 *
	 * @param index
	 * @param yValues
	 */
	public void setYValues(int index, double[] yValues) {
		if (this.yValues == null) {
			this.yValues = new ArrayList<>();
		}
		// An index at or past the end appends at the end. Indices must therefore arrive as 0, 1,
		// 2, … to keep positions aligned; index 5 on an empty list lands at position 0.
		if (this.yValues.size() <= index) {
			this.yValues.add(yValues);
		} else {
			this.yValues.set(index, yValues);
		}
	}

	public void setYAxisBounds(double lowerBound, double upperBound) {
		lowerBoundY = lowerBound;
		upperBoundY = upperBound;
	}

	public void setYLegendName(int index, String yLegendName) {
		if (yLegendNames == null) {
			yLegendNames = new ArrayList<>();
		}

		if (yLegendNames.size() <= index) {
			yLegendNames.add(yLegendName);
		} else {
			yLegendNames.set(index, yLegendName);
		}
	}

	public void createAndSetSeriesStyle(int index, String colorString, String width, String lineStyle) {
		SeriesLineStyleLaTeX style = new SeriesLineStyleLaTeX(colorString, width, lineStyle);
		// The color string serves as both the color name and its HTML hex value.
		if (style.isToDefineColor()) {
			out.println();
			out.print("\\definecolor{");
			out.print(style.getColorString());
			out.print("}{HTML}{");
			out.print(style.getColorString());
			out.println("}");
		}

		if (seriesLineStyles.size() <= index) {
			// add(index, …) succeeds only when index equals size. A larger index throws
			// IndexOutOfBoundsException.
			seriesLineStyles.add(index, style);
		} else {
			seriesLineStyles.set(index, style);
		}
	}

	private String symbolStringFromIdent(String ident) {
		for (RBSymbol sy : rule.getSymbols()) {
			// The first symbol with a matching identifier wins.
			if (ident.equals(sy.getSymbolName().getIdentifier())) {
				return sy.getSymbolName().getSymbolString();
			}
		}
		return ident; // no matching symbol: fall back to the identifier itself
	}

	/*
	 * Getter - Setter
	 */

	public Double getLowerBoundX() {
		return lowerBoundX;
	}

	public void setLowerBoundX(Double lowerBoundX) {
		this.lowerBoundX = lowerBoundX;
	}

	public Double getUpperBoundX() {
		return upperBoundX;
	}

	public void setUpperBoundX(Double upperBoundX) {
		this.upperBoundX = upperBoundX;
	}

	public Double getLowerBoundY() {
		return lowerBoundY;
	}

	public void setLowerBoundY(Double lowerBoundY) {
		this.lowerBoundY = lowerBoundY;
	}

	public Double getUpperBoundY() {
		return upperBoundY;
	}

	public void setUpperBoundY(Double upperBoundY) {
		this.upperBoundY = upperBoundY;
	}
}
