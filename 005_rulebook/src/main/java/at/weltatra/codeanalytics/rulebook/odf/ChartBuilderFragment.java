/*
 * Turns a diagram's computed x and y values into an embedded chart in an ODF text document. build
 * first generates the chart from the plots, resolving legends, title and axis text through the
 * rule's symbols. It then writes the chart's content and styles into the document package. Finally
 * it appends a paragraph holding a framed chart object and a numbered caption, followed by each
 * plot's parameter values. A static counter shared by all instances numbers the package folder,
 * the frame names and the caption.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotStringParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.odf.chart.Chart;

import java.util.List;

import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.odftoolkit.odfdom.dom.element.draw.DrawFrameElement;
import org.odftoolkit.odfdom.dom.element.draw.DrawObjectElement;
import org.odftoolkit.odfdom.dom.element.draw.DrawTextBoxElement;
import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.dom.element.text.TextPElement;
import org.odftoolkit.odfdom.dom.element.text.TextSequenceDeclsElement;
import org.odftoolkit.odfdom.dom.element.text.TextSequenceElement;
import org.odftoolkit.odfdom.dom.element.text.TextSpanElement;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;
import org.w3c.dom.Element;

public class ChartBuilderFragment extends OdfDocumentBuilderFragment {

	private final RBDiagram diagram;
	private final RBRule rule;
	
	private Chart chart;
	/**
	 * Shared by every instance and never reset in this class, so each chart embedded during the
	 * run gets its own folder name, such as "Rulebook_Chart 0/".
	 */
	private static int nrOfCharts  = 0;
	
	protected ChartBuilderFragment(RBDiagram diagram, RBRule rule, OdfDocumentBuilder builder) {
		super(builder);
		this.diagram = diagram;
		this.rule = rule;
	}

	public void build(OdfTextDocument textDocument) {
		// Without x values nothing is generated, a report entry is made and the counter stays
		// unchanged.
		if (diagram.getXValues() == null) {
			this.getReport().diagramDataNotGenerated(diagram.getLocationInfo());
			return;
		}
		
		generateChart();		
		embeddChart(textDocument);
		// Advanced only after embedding, because embeddChart and the caption read the current
		// count.
		nrOfCharts++;
	}

	private void generateChart() {
		chart = new Chart(getBuilder());
		chart.setXValues(diagram.getXValues());
		List<RBPlot> plots = diagram.getPlots();
		// Index i ties together the y values, legend and style of one plot. A missing legend
		// becomes "series 1", "series 2" and so on, and is then looked up as a symbol identifier.
		for (int i = 0; i < plots.size(); i++) {
			RBPlot plot = plots.get(i);
			double[] yValues = plot.getYValues();
			chart.setYValues(i, yValues);
			
			String yledgendName = plot.getLegend() == null ? "series " + (i + 1) : plot.getLegend();
			
			chart.setYLegendName(i, symbolStringFromIdent(yledgendName));
			chart.createAndSetSeriesStyle(i, plot.getLineColor(), plot.getLineWidth(), plot.getLineStyle());
		}
		chart.setTitle(diagram.getText());
		chart.setXAxisBounds(diagram.getLowerBound(), diagram.getUpperBound());
		// The x-axis description serves as an identifier twice: once to look up its unit and once
		// for its displayed symbol string.
		chart.setxAxisUnit(unitFromIdent(diagram.getXAxisDescription()));
		chart.setXAxisDescription(symbolStringFromIdent(diagram.getXAxisDescription()));
		
		chart.generateChart();
	}
	
	private void embeddChart(OdfTextDocument outputDocument) {
		String mediaType = "application/vnd.oasis.opendocument.chart";
		// Folder path without a file name, e.g. "Rulebook_Chart 0/" for the first chart; the
		// draw:object link uses the same path.
		String chartName = createChartName(null);
		
		outputDocument.getPackage().insert(chart.getContentDom(), chartName, mediaType);
		// The same content DOM is stored under the folder entry and again as content.xml inside
		// it; the style DOM goes to styles.xml.
		outputDocument.getPackage().insert(chart.getContentDom(), createChartName("content.xml"), mediaType);
		outputDocument.getPackage().insert(chart.getStyleDom(), createChartName("styles.xml"), mediaType);
		
	    OfficeTextElement officeTextElement; 
		try {				
			officeTextElement = outputDocument.getContentRoot();
		} catch (Exception e) {
			return; 
		}
		
		appendEmptyLine(officeTextElement);

		// finally include the chart with Text:P element
		TextPElement textP = createTextElementWithChart(officeTextElement, nrOfCharts, chart.getTitle());
		officeTextElement.appendChild(textP);
	}
	
	/**
	 * Writes one formula per plot: label, colon and function symbol, then each value parameter as
	 * symbol=value with its unit. Parentheses surround the parameters only when there is more than
	 * one. Example: no legend, function f, parameters a=2 with unit m and b=3 gives series1:f(a=2
	 * m, b=3). Each beginObject is closed by endObject after the row is inserted, and a line break
	 * follows each plot.
	 */
	private void embedParameterInformation(OdfTextParagraph parent) {
		for (int j = 0; j < diagram.getPlots().size(); j++) {
			MathMLFactory math = getDocumentEdit().beginObject();
			Element assignment = math.row();
			
			RBPlot plot = diagram.getPlots().get(j);
			
			StringBuilder builder = new StringBuilder();
			String seriesLabel = plot.getLegend() == null ? "series" + (j + 1) : plot.getLegend();
			builder.append(seriesLabel).append( ":");
			builder.append(symbolStringFromIdent(plot.getFunctionName()));
			Element e = odfFromLaTeX(math, builder.toString());
			assignment.appendChild(e);
			
			List<RBPlotParameter>params = plot.getParameters();
			if (params.size() > 1) {
				assignment.appendChild(math.op("("));
			}

			for (int i = 0; i < params.size(); i++) {
				RBPlotParameter rbPlotParam = params.get(i);
				
				if (rbPlotParam instanceof RBPlotValueParameter) {
					
					String ident = rbPlotParam.getIdentifier();
					String symbolString = symbolStringFromIdent(ident);
					String unit = unitFromIdent(ident);
					
					if (i > 0) {
						assignment.appendChild(math.op(", "));
					}
					
					Element lhs = odfFromLaTeX(math, symbolString);
					assignment.appendChild(lhs);
					assignment.appendChild(math.op("="));
					
					// String parameters are written as identifier text; all others are written as
					// a number built from the value's string form.
					if (rbPlotParam instanceof RBPlotStringParameter) {
						RBPlotStringParameter p = (RBPlotStringParameter) rbPlotParam;
						
						Element stringLiteral = math.mi(p.getValue());
						assignment.appendChild(stringLiteral);
					} else if (rbPlotParam instanceof RBPlotValueParameter) {
						Element number = math.number( ((RBPlotValueParameter)rbPlotParam).getValue() + "");
						assignment.appendChild(number);
					}			
					
					if (unit != null) {
						assignment.appendChild(math.phantom(" "));
						assignment.appendChild(math.varOrSpecial(unit));
					}
					
				}
			}
			
			if (params.size() > 1) {
				assignment.appendChild(math.op(")"));
			}
			
			getDocumentEdit().insertAndAppend(parent, assignment);
			getDocumentEdit().endObject();
			parent.newTextLineBreakElement();

		}
	}
	
	/**
	 * Returns the unit string of the first rule symbol whose identifier equals ident. It returns
	 * null when no symbol matches or the matching symbol has no unit.
	 */
	private String unitFromIdent(String ident) {
		for (RBSymbol sy : rule.getSymbols()) {
			if (ident.equals(sy.getSymbolName().getIdentifier())) {
				return sy.getUnit() == null ? null : sy.getUnit().getUnitString();
			}
		}
		return null;
	}

	/**
	 * Same lookup as unitFromIdent, but an unknown identifier is returned unchanged and so shown
	 * as it is.
	 */
	private String symbolStringFromIdent(String ident) {
		for (RBSymbol sy : rule.getSymbols()) {
			if (ident.equals(sy.getSymbolName().getIdentifier())) {
				return sy.getSymbolName().getSymbolString();
			}
		}
		return ident;
	}
	
	/**
	 * Null gives an empty variable instead of an error.
	 */
	public Element odfFromLaTeX(MathMLFactory math, String symbolString) {
		if (symbolString == null) {
			return math.var("");
		}
		Element lhs = math.varOrSpecial(symbolString);
		return lhs;
	}
	
	/**
	 * Example: with the counter at 2, "styles.xml" gives "Rulebook_Chart 2/styles.xml" and null
	 * gives "Rulebook_Chart 2/".
	 */
	private String createChartName(String ending) {
		StringBuilder sb = new StringBuilder("Rulebook_Chart ");
		sb.append(nrOfCharts);
		sb.append("/");
		if (ending != null) {
			sb.append(ending);
		}
		
		return sb.toString();
	}
	
	private void appendEmptyLine(OfficeTextElement officeTextElement) {
		TextPElement emptyLine = officeTextElement.newTextPElement();
		emptyLine.setTextContent("");
		officeTextElement.appendChild(emptyLine);
	}
	
	private TextPElement createTextElementWithChart(OfficeTextElement officeTextElement, int captionNumber,
			String chartTitle) {
		// Outer frame with a text box holding the chart object and its caption
		TextSequenceDeclsElement seqDecls = officeTextElement.newTextSequenceDeclsElement();
		// Declares the Figure sequence that the caption number below belongs to.
		seqDecls.newTextSequenceDeclElement(0, "Figure");

		// The outer frame is anchored to this paragraph. It holds a text box at least 4in wide and
		// 3in high, which contains both the chart frame and the caption.
		TextPElement textP = officeTextElement.newTextPElement();
		textP.setTextStyleNameAttribute("Normal");
		
		TextSpanElement textSpan = textP.newTextSpanElement();
		textSpan.setStyleName("T3");
		DrawFrameElement drawFrame = textSpan.newDrawFrameElement();
		drawFrame.setDrawNameAttribute("Frame" + captionNumber);
		drawFrame.setDrawStyleNameAttribute("FrameStyle");
		drawFrame.setStyleRelHeightAttribute("scale");
		drawFrame.setStyleRelWidthAttribute("scale");
		drawFrame.setSvgYAttribute("0in");
		drawFrame.setSvgXAttribute("0in");
		drawFrame.setDrawIdAttribute("id" + captionNumber);
		drawFrame.setTextAnchorTypeAttribute("paragraph");
		drawFrame.setDrawZIndexAttribute(2);
		
		DrawTextBoxElement textBox = drawFrame.newDrawTextBoxElement();
		textBox.setFoMinHeightAttribute("3in");
		textBox.setFoMinWidthAttribute("4in");
		
		TextPElement figure = textBox.newTextPElement();
		figure.setTextStyleNameAttribute("Figure");
		TextSpanElement span = figure.newTextSpanElement();
		span.setStyleName("T3");
		
		
		// The inner frame, 5in by 3in and anchored as a character, holds the chart object.
		drawFrame = span.newDrawFrameElement();
	    drawFrame.setDrawNameAttribute("Chart" + captionNumber);
	    drawFrame.setDrawStyleNameAttribute("FrameStyle");
	    drawFrame.setStyleRelHeightAttribute("scale");
	    drawFrame.setStyleRelWidthAttribute("scale");
	    drawFrame.setSvgHeightAttribute("3in");
	    drawFrame.setSvgWidthAttribute("5in");
	    drawFrame.setSvgYAttribute("0in");
	    drawFrame.setSvgXAttribute("0in");
	    drawFrame.setTextAnchorTypeAttribute("as-char");
	    
		DrawObjectElement drawObject = drawFrame.newDrawObjectElement();
		drawObject.setXlinkActuateAttribute("onLoad");
		drawObject.setXlinkShowAttribute("embed");
		drawObject.setXlinkTypeAttribute("simple");
		
		StringBuffer sb = new StringBuffer("Object ");
		sb.append(captionNumber);
		sb.append("/");
		// The link matches the folder inserted by embeddChart because the counter is advanced only
		// after this paragraph is built.
		drawObject.setXlinkHrefAttribute( createChartName(null) );

		//  <svg:title/><svg:desc/>
		Element equationSvgTitle = drawFrame.newSvgTitleElement();
		Element equationSvgDesc = drawFrame.newSvgDescElement();
		
		drawFrame.appendChild(equationSvgTitle);
		drawFrame.appendChild(equationSvgDesc);
		
		// <text:p text:style-name="Figure"><text:span
		// text:style-name=
		// "Figure">Figure </text:span>
		TextPElement caption = textBox.newTextPElement();
		caption.setStyleName("Figure");

		TextSpanElement captionSpan = caption.newTextSpanElement();
		captionSpan.setStyleName("Figure");
		captionSpan.setTextContent("Figure ");

  		// <text:sequence> holding the figure number
		TextSequenceElement textSequence = caption.newTextSequenceElement("1", "refFigure" + captionNumber);
		textSequence.setTextNameAttribute("Figure");
		textSequence.setTextFormulaAttribute("ooow:Figure" + captionNumber);
		textSequence.setTextRefNameAttribute("refFigure" + captionNumber);
		// The counter starts at zero, so the visible number is one higher: the first chart is
		// captioned Figure 1.
		textSequence.setTextContent(Integer.toString(captionNumber + 1));
		
		String symbolString = symbolStringFromIdent(chartTitle);
		// A title with a LaTeX subscript is split into a base span and a Figure_Sub subscript
		// span. Any text after the curly brackets goes into a third span. Otherwise the whole
		// title follows ": " in one span.
		if ( LaTeX.hasSubscript(symbolString)) {
			String base = LaTeX.substitute(LaTeX.getBase(symbolString));
			
			TextSpanElement captionSpan1 = caption.newTextSpanElement();
			captionSpan1.setStyleName("Figure");
			captionSpan1.setTextContent(": " + base);

			String sub = LaTeX.substitute(LaTeX.getSubscript(symbolString));
			TextSpanElement captionSpan2 = caption.newTextSpanElement();
			captionSpan2.setStyleName("Figure_Sub");
			captionSpan2.setTextContent(sub);
			
			String suffix = LaTeX.suffixOfCurlyBrackets(symbolString);
			if (suffix != null) {
				TextSpanElement captionSpan3 = caption.newTextSpanElement();
				captionSpan3.setStyleName("Figure");
				captionSpan3.setTextContent(suffix);
			}
			
		} else {		
			TextSpanElement captionSpan1 = caption.newTextSpanElement();
			captionSpan1.setStyleName("Figure");
			captionSpan1.setTextContent(": " + symbolString);
		}

		caption.newTextLineBreakElement();

		// The parameter formulas follow the title after the line break, inside the same caption
		// paragraph.
		embedParameterInformation((OdfTextParagraph)caption);
		
		return textP;
	}
	
}
