/*
 * Builds the style definitions an ODF chart object needs, using the odfdom library.
 * createOfficeStyles clears the document's office styles and adds named stroke-dash patterns.
 * createAutomaticStyles clears the content DOM's automatic styles and rebuilds them from the axis
 * bounds, number formats and gap widths it is given, plus one style per entry in the series list.
 * Several styles refer to others by name. The grid style and dashed series point at dash patterns
 * made by createOfficeStyles, and the axis styles point at number styles "N0" or "N1". The series
 * list must be filled before createAutomaticStyles runs, and subStyle is only set once that method
 * has run.
 */
package at.weltatra.codeanalytics.rulebook.odf.chart;

import java.util.ArrayList;

import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.dom.element.OdfStylePropertiesBase;
import org.odftoolkit.odfdom.dom.element.draw.DrawStrokeDashElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTabStopsElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTextPropertiesElement;
import org.odftoolkit.odfdom.dom.style.OdfStyleFamily;
import org.odftoolkit.odfdom.dom.style.props.OdfChartProperties;
import org.odftoolkit.odfdom.dom.style.props.OdfGraphicProperties;
import org.odftoolkit.odfdom.dom.style.props.OdfParagraphProperties;
import org.odftoolkit.odfdom.dom.style.props.OdfStylePropertiesSet;
import org.odftoolkit.odfdom.dom.style.props.OdfTextProperties;
import org.odftoolkit.odfdom.incubator.doc.number.OdfNumberStyle;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeAutomaticStyles;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeStyles;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.w3c.dom.Node;

/**
 * The class StyleCreator creates all styles necessary for one chart object
 */
public class StyleCreator {

	/**
	 * the styles which will be set for all series
	 */
	private ArrayList<SeriesLineStyle> chartSeriesStyles;
	
	/**
	 * The style names below are written as style:name on the styles that createAutomaticStyles
	 * builds, and they are public so other code can use the same strings. This one names the bold,
	 * centred 11pt axis-title style made by createAxisTitleStyle.
	 */
	public final static String AXIS_TITLE_STYLE = "AT00";
	
	/**
	 * Name of the legend style: normal weight, 10pt, with no text alignment set, unlike the title
	 * styles.
	 */
	public final static String LEGEND_STYLE = "Lgnd";
	
	/**
	 * Name of the chart title style from createChartTitleStyle: bold 10pt and centred.
	 */
	public final static String CHART_TITLE_STYLE = "CT00";
	
	/**
	 * Name of the chart subtitle style: the same layout as CHART_TITLE_STYLE but at 8pt.
	 */
	public final static String CHART_SUB_TITLE_STYLE = "CT01";
	
	/**
	 * Name of the Y axis style. Its data style is "N1" when a Y number format is given, otherwise
	 * "N0".
	 */
	public final static String  Y_AXIS_STYLE = "Axs1";
	
	/**
	 * Name of the X axis style, whose data style is always "N0".
	 */
	public final static String  X_AXIS_STYLE = "Axs0";
	
	/**
	 * Name of the chart-wide style. The same string is also passed as the first draw name to each
	 * newDrawStrokeDashElement call, but each of those dash elements then has its name replaced by
	 * setDrawNameAttribute.
	 */
	public final static String  CHART_STYLE = "Crt0";
	
	/**
	 * Name of the grid line style, a thin grey dashed stroke that refers to the dash named by
	 * GRIDLINE_STYLE.
	 */
	public final static String  GRID_STYLE = "GMa1";
	
	/**
	 * Must equal the draw:name "a0" set in createStrokeDashForGidlines, because createGridStyle
	 * refers to that dash by this string. It shares its value with TITLE_TEXT_STYLE, but that one
	 * names a paragraph style in the automatic styles, not a dash in the office styles.
	 */
	public final static String  GRIDLINE_STYLE = "a0";
	
	/**
	 * Name of the paragraph-family style for axis descriptions: bold 8pt, centred, left-to-right.
	 */
	public final static String  AXIS_DESCRIPTION_STYLE = "a1";
	
	/**
	 * Name of the style with a solid white fill and no stroke, built by createWalStyle.
	 */
	public final static String  WAL_STYLE = "Wal0";
	
	/**
	 * Name of the paragraph-family style for title text: bold 10pt and centred.
	 */
	public final static String  TITLE_TEXT_STYLE = "a0";
	
	/**
	 * Name of the paragraph-family style for subtitle text: bold 9pt with a 0.5in top margin.
	 */
	public final static String  SUB_TITLE_TEXT_STYLE = "a2";
	

	/**
	 * Name of the plot area style: white fill, two-dimensional, automatic position and size.
	 */
	public final static String PLOT_AREA_STYLE = "Plt0";
	
	
	
	/**
	 * The count given to the constructor, stored unchecked. The series list is neither sized nor
	 * filled from it.
	 */
	public int nrOfSeriesStyles;
	
	/**
	 * a text style used for subscripting texts
	 */
	private OdfStyle subStyle;
	
	/**
	 * create a style creator for one series
	 */
	public StyleCreator() {
		// Delegates with a count of 1.
		this(1);
	}
	
	/**
	 * crate an style creator for the specified number of series objects
	 * @param numberOfFunctions
	 */
	public StyleCreator(int numberOfFunctions) {
		// Accepted as given; zero or negative counts are not rejected.
		nrOfSeriesStyles = numberOfFunctions;
		// Starts empty whatever the count. Until styles are added through setChartSeriesStyles or
		// the list from getChartSeriesStyles, getSeriesStyle throws for every index and
		// createAutomaticStyles makes no series or solid styles.
		chartSeriesStyles = new ArrayList<SeriesLineStyle>();
	}
	
	/**
	 * return the style at the given index
	 * @param index
	 * @return
	 */
	public SeriesLineStyle getSeriesStyle(int index){
		// Valid indexes are 0 to size minus 1. With two styles, index 1 returns the second entry,
		// while index 2 or -1 falls through to the exception.
		if(index >= 0 && index < chartSeriesStyles.size()){
			return chartSeriesStyles.get(index);
		}
	
		// An unchecked exception. For example, index 2 on a two-entry list gives the message
		// "Style on index 2 does not exist".
		throw (new RuntimeException("Style on index " + index+ " does not exist"));
	}
	
	
	/**
	 * Rebuilds the office:styles part of the chart object document. It holds only stroke-dash
	 * definitions: one for grid lines and four for non-solid series lines.
	 */
	public void createOfficeStyles(OdfDocument objectDocument){
		// Gets the document's office:styles element, or creates it when the document has none.
		OdfOfficeStyles stylesOfficeStyles =  objectDocument.getOrCreateDocumentStyles();
			
		// Removes every child first, so a second call leaves the same five dash definitions
		// instead of adding copies with the same draw names.
		this.removeExistingStyles(stylesOfficeStyles);
	
		// The gridline dash named "a0" that createGridStyle refers to through GRIDLINE_STYLE.
		this.createStrokeDashForGidlines(stylesOfficeStyles);
		
		// The named dashes ("dash", "dot", "longdash", "dashdot") that dashed series styles can
		// refer to through their stroke-dash property.
		this.createStrokeDasForSeries(stylesOfficeStyles);
	}

	/**
	 * create the line style for series (all except solid lines)
	 * @param stylesOfficeStyles
	 */
	private void createStrokeDasForSeries(OdfOfficeStyles stylesOfficeStyles) {
		
		// create a rect style (dashes)
		DrawStrokeDashElement dashStyle = stylesOfficeStyles.newDrawStrokeDashElement(CHART_STYLE);
		// A "rect" style draws each dash segment with square ends.
		dashStyle.setDrawStyleAttribute("rect");
		// draw:distance is the gap placed after every dot or dash in the pattern.
		dashStyle.setDrawDistanceAttribute("0.03125in");
		// One dots2 segment of 0.092in and zero dots1 segments gives a repeating 0.092in dash
		// followed by a 0.03125in gap, a period of 0.12325in.
		dashStyle.setDrawDots2LengthAttribute("0.092in");
		dashStyle.setDrawDots2Attribute(1);
		dashStyle.setDrawDots1Attribute(0);
		dashStyle.setDrawDisplayNameAttribute("dash");
		// draw:name is the key that stroke-dash properties look up, and the display name is only
		// the label. This call replaces the name passed to newDrawStrokeDashElement.
		dashStyle.setDrawNameAttribute("dash");
		// Attaches the configured dash element to office:styles.
		stylesOfficeStyles.appendChild(dashStyle);
		
		// create a rect (dots)
		DrawStrokeDashElement dotStyle = stylesOfficeStyles.newDrawStrokeDashElement(CHART_STYLE);
		dotStyle.setDrawStyleAttribute("rect");
		dotStyle.setDrawDistanceAttribute("0.03in");
		// With no dots2 segment, the pattern is a single 0.03in dot followed by a 0.03in gap, a
		// period of 0.06in.
		dotStyle.setDrawDots2LengthAttribute("0in");
		dotStyle.setDrawDots2Attribute(0);
		dotStyle.setDrawDots1LengthAttribute("0.03in");
		dotStyle.setDrawDots1Attribute(1);
		// The draw name "dot" is what a dashed series style must use to pick this pattern.
		dotStyle.setDrawDisplayNameAttribute("dot");
		dotStyle.setDrawNameAttribute("dot");
		stylesOfficeStyles.appendChild(dotStyle);
		
		//longdash
		DrawStrokeDashElement longdashStyle = stylesOfficeStyles.newDrawStrokeDashElement(CHART_STYLE);
		longdashStyle.setDrawStyleAttribute("rect");
		longdashStyle.setDrawDistanceAttribute("0.03125in");
		// Two 0.145in segments, each followed by a 0.03125in gap, give a period of 0.145 + 0.03125
		// + 0.145 + 0.03125 = 0.3525in.
		longdashStyle.setDrawDots2LengthAttribute("0.145in");
		longdashStyle.setDrawDots2Attribute(1);
		longdashStyle.setDrawDots1LengthAttribute("0.145in");
		longdashStyle.setDrawDots1Attribute(1);
		// Registered under draw name "longdash".
		longdashStyle.setDrawDisplayNameAttribute("longdash");
		longdashStyle.setDrawNameAttribute("longdash");
		stylesOfficeStyles.appendChild(longdashStyle);
		
		// dashdot
		DrawStrokeDashElement dashdotStyle = stylesOfficeStyles.newDrawStrokeDashElement(CHART_STYLE);
		dashdotStyle.setDrawStyleAttribute("rect");
		dashdotStyle.setDrawDistanceAttribute("0.03125in");
		// A 0.0625in dash, a gap, a 0.03125in dot, then another gap give a period of 0.0625 +
		// 0.03125 + 0.03125 + 0.03125 = 0.15625in.
		dashdotStyle.setDrawDots2LengthAttribute("0.03125in");
		dashdotStyle.setDrawDots2Attribute(1);
		dashdotStyle.setDrawDots1LengthAttribute("0.0625in");
		dashdotStyle.setDrawDots1Attribute(1);
		// Registered under draw name "dashdot".
		dashdotStyle.setDrawDisplayNameAttribute("dashdot");
		dashdotStyle.setDrawNameAttribute("dashdot");
		stylesOfficeStyles.appendChild(dashdotStyle);
		
	}
	
	/**
	 * create style for solid lines
	 * @param contentAutoStyles
	 * @param lineStyle
	 */
	private void createSolidStyleForSeries(OdfOfficeAutomaticStyles contentAutoStyles,
											SeriesLineStyle lineStyle){
		// Creates a chart-family automatic style for one solid series line. It is called only for
		// entries whose isSolid() is true.
		OdfStyle solidStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		// The name is "solid" plus the style number, so a style number of 3 gives "solid3". Two
		// entries with the same number would produce two styles with the same name.
		String name = "solid"+lineStyle.getStyleNumber();
		solidStyle.setStyleNameAttribute(name);
		solidStyle.setProperty(OdfGraphicProperties.Stroke, "solid");
		solidStyle.setProperty(OdfGraphicProperties.Fill, "none");
		solidStyle.setProperty(OdfGraphicProperties.StrokeLinejoin,"round");
		solidStyle.setProperty(OdfGraphicProperties.StrokeOpacity,"100%");
		// Colour and width are copied as given from the SeriesLineStyle, with no conversion.
		solidStyle.setProperty(OdfGraphicProperties.StrokeColor, lineStyle.getColorString());
		solidStyle.setProperty(OdfGraphicProperties.StrokeWidth, lineStyle.getWith());
		
		// Attaches the style to the content's automatic styles.
		contentAutoStyles.appendChild(solidStyle);
		
	}
	
	/**
	 * create the style for horizontal and vertical lines
	 * @param stylesOfficeStyles
	 */
	private void createStrokeDashForGidlines(OdfOfficeStyles stylesOfficeStyles) {
		// Builds the grid line dash pattern in the office styles.
		DrawStrokeDashElement style = stylesOfficeStyles.newDrawStrokeDashElement(CHART_STYLE);
		style.setDrawStyleAttribute("rect");
		// 0.00442in dots separated by 0.0442in gaps, the gap being ten times the dot, repeat every
		// 0.04862in and draw a fine dotted line.
		style.setDrawDistanceAttribute("0.0442in");
		style.setDrawDots2LengthAttribute("0in");
		style.setDrawDots2Attribute(0);
		style.setDrawDots1LengthAttribute("0.00442in");
		style.setDrawDots1Attribute(1);
		style.setDrawDisplayNameAttribute("SysDash");
		// This draw name must stay equal to GRIDLINE_STYLE, because the grid style finds this dash
		// by that string.
		style.setDrawNameAttribute("a0");
		stylesOfficeStyles.appendChild(style);
		
	}

	/**
	 * remove all existing styles
	 * @param stylesOfficeStyles
	 */
	private void removeExistingStyles(OdfOfficeStyles stylesOfficeStyles){
		// The children are copied into a list before any are removed, because the DOM NodeList is
		// live. Removing while indexing would shift later nodes down and skip every other one:
		// with four children, removing item(0) and then item(1) would remove the first and the
		// original third.
		ArrayList<Node> childrenToRemove = new ArrayList<>();
		// The length does not change inside this loop, because nothing is removed until the copy
		// is complete.
		for (int i = 0; i < stylesOfficeStyles.getChildNodes().getLength();i++) {
			childrenToRemove.add(stylesOfficeStyles.getChildNodes().item(i));
		}
		
		// Removes each collected node. The element is left with no children.
		for (Node n : childrenToRemove){
			stylesOfficeStyles.removeChild(n);
		}
	}
	
	/**
	 * create all styles
	 * @param contentDom
	 * @param lowerBoundX
	 * @param upperBoundX
	 * @param lowerBoundY
	 * @param upperBoundY
	 * @param numberStyleNameX
	 * @param numberStyleNameY
	 * @param gapWidthX
	 * @param gapWidthY
	 */
	public void createAutomaticStyles(OdfFileDom contentDom,Double lowerBoundX, Double upperBoundX, Double lowerBoundY,
			Double upperBoundY, String numberStyleNameX, String numberStyleNameY,Double gapWidthX, Double gapWidthY)  {
		
		// The automatic styles of the chart's content DOM, which every style below is created in
		// and appended to.
		OdfOfficeAutomaticStyles contentAutoStyles = contentDom.getAutomaticStyles();
		
		// empty the style object
		for (OdfStyle style : contentAutoStyles.getAllStyles()) {
			contentAutoStyles.removeChild(style);
		}
		
		// Creates the number styles "N0" and, when a Y format is given, "N1". The axis styles
		// refer to them through their data style name.
		this.createAxisNumberStyles(contentDom, numberStyleNameX, numberStyleNameY, contentAutoStyles);
		
		this.createPlotAreaStyle(contentAutoStyles);
		
		this.createWalStyle(contentAutoStyles);
		
		this.createTitleTextStyle(contentDom, contentAutoStyles);
		
		this.createAxisDescriptionStyle(contentDom, contentAutoStyles);
	
		this.createSubTitleTextStyle(contentDom, contentAutoStyles);
		
		this.createGridStyle(contentAutoStyles);
		
		this.createChartStyle(contentDom, contentAutoStyles);
		
		// The X axis takes no number style parameter, because it always refers to "N0".
		this.createXAxisStyle(contentDom, lowerBoundX, upperBoundX, gapWidthX, contentAutoStyles);
		
		// The Y axis receives numberStyleNameY only to choose between "N1" and "N0", using the
		// same null test as createAxisNumberStyles.
		this.createYAxisStyle(contentDom, lowerBoundY, upperBoundY, numberStyleNameY,gapWidthY, contentAutoStyles);
		
		// create the solid styles
		for (SeriesLineStyle lineStyle : this.chartSeriesStyles) {
			if(lineStyle.isSolid()){
				this.createSolidStyleForSeries(contentAutoStyles, lineStyle);
			}
		}	
			
		// Adds one style per series entry, in list order, named by each entry's
		// getUsedLineStyleName().
		this.createSeriesStyles(contentAutoStyles);
		
		this.createChartTitleStyle(contentDom, contentAutoStyles);
		
		this.createChartSubTitleStyle(contentDom, contentAutoStyles);
		
		this.createLegendStyle(contentDom, contentAutoStyles);
		
		this.createAxisTitleStyle(contentDom, contentAutoStyles);
		
		// Done last. It replaces subStyle with a fresh style, which getSubStyle then returns.
		this.createTextSubStyle(contentDom, contentAutoStyles);

	}
	
	/**
	 * create a style for subscripted text
	 * @param contentDom
	 * @param contentAutoStyles
	 */
	private void createTextSubStyle(OdfFileDom contentDom, OdfOfficeAutomaticStyles contentAutoStyles) {
		// newStyle is called without setStyleNameAttribute afterwards, so the name comes from
		// newStyle. Callers should read it from getSubStyle().
		this.subStyle = contentAutoStyles.newStyle(OdfStyleFamily.Text);
		
		// The text-properties element is built on its own and added as a child, instead of through
		// setProperty as in the other methods.
		StyleTextPropertiesElement subTextProperties = new StyleTextPropertiesElement(contentDom);
		
		// The ODF text-position value "sub 65%" lowers the text as a subscript and sets its size
		// to 65% of the surrounding font size.
		subTextProperties.setStyleTextPositionAttribute("sub 65%");
		
		this.subStyle.appendChild(subTextProperties);
		
		contentAutoStyles.appendChild(subStyle);
	}

	/**
	 * Returns null until createAutomaticStyles has run. Each later run replaces it with a new
	 * style object.
	 */
	public OdfStyle getSubStyle() {
		return subStyle;
	}

	/**
	 * The caller's format strings are passed as the format argument of OdfNumberStyle, with "N0"
	 * and "N1" as the style names that the axis styles refer to.
	 */
	private void createAxisNumberStyles(OdfFileDom contentDom,String numberStyleNameX, String numberStyleNameY, OdfOfficeAutomaticStyles contentAutoStyles) { 
		OdfNumberStyle numberStyle;
		// A given X format is used under the name "N0".
		if(numberStyleNameX != null) {
			numberStyle = new OdfNumberStyle(contentDom, numberStyleNameX, "N0");
			 
		}else{
			 // Without an X format, "#0" is used: at least one integer digit and no decimal
			 // places.
			 numberStyle = new OdfNumberStyle(contentDom, "#0", "N0");
		}
		// "N0" is always appended, so the Y axis can fall back to it when no Y format is given.
		contentAutoStyles.appendChild(numberStyle);
		
		
		// "N1" exists only when a Y format is given. createYAxisStyle makes the same null test, so
		// it refers to "N1" only when that style exists.
		if(numberStyleNameY != null){
			numberStyle = new OdfNumberStyle(contentDom, numberStyleNameY, "N1");
			contentAutoStyles.appendChild(numberStyle);
		}
	
	}

	private void createAxisTitleStyle(OdfFileDom contentDom,OdfOfficeAutomaticStyles contentAutoStyles) {
		// The axis title style combines graphic, paragraph and text properties in one chart-family
		// style: no border or fill, centred, bold.
		OdfStyle axisTitleStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		 axisTitleStyle.setStyleNameAttribute(AXIS_TITLE_STYLE);
		 axisTitleStyle.setProperty(OdfGraphicProperties.Stroke, "none");
		 axisTitleStyle.setProperty(OdfGraphicProperties.Fill, "none");
		 axisTitleStyle.setProperty(OdfParagraphProperties.VerticalAlign, "auto");
		 axisTitleStyle.setProperty(OdfParagraphProperties.PunctuationWrap, "hanging");
		 axisTitleStyle.setProperty(OdfParagraphProperties.MarginBottom, "0in");
		 axisTitleStyle.setProperty(OdfParagraphProperties.MarginTop, "0in");
		 axisTitleStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		 axisTitleStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		 axisTitleStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		 axisTitleStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		 axisTitleStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		 axisTitleStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		 
		 // An empty tab-stops element is placed into the style's paragraph-properties element.
		 StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		 OdfStylePropertiesBase prop = axisTitleStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		 // getOrCreatePropertiesElement creates the paragraph-properties element when it is
		 // missing. The null check skips the append if nothing comes back.
		 if(prop != null){
			 prop.appendChild(tabStop);
		 }
		 
		 axisTitleStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		 axisTitleStyle.setProperty(OdfTextProperties.TextUnderlineMode, "continuous");
		 axisTitleStyle.setProperty(OdfTextProperties.FontWeightComplex, "bold");
		 axisTitleStyle.setProperty(OdfTextProperties.FontWeightAsian, "bold");
		 axisTitleStyle.setProperty(OdfTextProperties.FontWeight, "bold");
		 axisTitleStyle.setProperty(OdfTextProperties.TextUnderlineWidth, "auto");
		 axisTitleStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		 axisTitleStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		 axisTitleStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		 axisTitleStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		 axisTitleStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		 // 0.15278in × 72 points per inch is about 11pt, set alike for complex, Asian and Western
		 // scripts.
		 axisTitleStyle.setProperty(OdfTextProperties.FontSizeComplex, "0.15278in");
		 axisTitleStyle.setProperty(OdfTextProperties.FontSizeAsian, "0.15278in");
		 axisTitleStyle.setProperty(OdfTextProperties.FontSize, "0.15278in");
		 axisTitleStyle.setProperty(OdfTextProperties.FontFamily, "Calibri");
		 axisTitleStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		 axisTitleStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		 axisTitleStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		 axisTitleStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		 axisTitleStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		 // Black text. The style is appended only after all its properties are set.
		 axisTitleStyle.setProperty(OdfTextProperties.Color, "#000000");
		 
		 contentAutoStyles.appendChild(axisTitleStyle);
		 
	}
	
	private void createLegendStyle(OdfFileDom contentDom,OdfOfficeAutomaticStyles contentAutoStyles) {
		// Same layout properties as the axis title style, but with no TextAlign, normal weight and
		// a smaller size.
		OdfStyle legendStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		legendStyle.setStyleNameAttribute(LEGEND_STYLE);
		legendStyle.setProperty(OdfGraphicProperties.Stroke, "none");
		legendStyle.setProperty(OdfGraphicProperties.Fill, "none");
		legendStyle.setProperty(OdfParagraphProperties.VerticalAlign,"auto");
		legendStyle.setProperty(OdfParagraphProperties.PunctuationWrap, "hanging");
		legendStyle.setProperty(OdfParagraphProperties.MarginBottom, "0in");
		legendStyle.setProperty(OdfParagraphProperties.MarginTop, "0in");
		legendStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		legendStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		legendStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		legendStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		legendStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		// The same empty tab-stops step as in createAxisTitleStyle.
		OdfStylePropertiesBase prop = legendStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);
		}
		
		legendStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		legendStyle.setProperty(OdfTextProperties.TextUnderlineMode, "continuous");
		legendStyle.setProperty(OdfTextProperties.FontWeightComplex, "normal");
		legendStyle.setProperty(OdfTextProperties.FontWeightAsian, "normal");
		legendStyle.setProperty(OdfTextProperties.FontWeight, "normal");
		legendStyle.setProperty(OdfTextProperties.TextUnderlineWidth, "auto");
		legendStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		legendStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		legendStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		legendStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		legendStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		// 0.13889in × 72 = 10pt for each script class.
		legendStyle.setProperty(OdfTextProperties.FontSizeComplex, "0.13889in");
		legendStyle.setProperty(OdfTextProperties.FontSizeAsian, "0.13889in");
		legendStyle.setProperty(OdfTextProperties.FontSize, "0.13889in");
		legendStyle.setProperty(OdfTextProperties.FontFamily, "Calibri");
		legendStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		legendStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		legendStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		legendStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		legendStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		legendStyle.setProperty(OdfTextProperties.Color, "#000000");
	
		// Appended to the automatic styles under LEGEND_STYLE.
		contentAutoStyles.appendChild(legendStyle);
	}

	private void createChartTitleStyle( OdfFileDom contentDom, OdfOfficeAutomaticStyles contentAutoStyles) {
		// The chart title: no border or fill, centred, bold 10pt.
		OdfStyle chartTitleStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		chartTitleStyle.setStyleNameAttribute(CHART_TITLE_STYLE);
		chartTitleStyle.setProperty(OdfGraphicProperties.Stroke, "none");
		chartTitleStyle.setProperty(OdfGraphicProperties.Fill, "none");
		chartTitleStyle.setProperty(OdfParagraphProperties.VerticalAlign,"auto");
		chartTitleStyle.setProperty(OdfParagraphProperties.PunctuationWrap, "hanging");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginBottom, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginTop, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		chartTitleStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		chartTitleStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		// The same tab-stops step as in the other text-bearing styles.
		OdfStylePropertiesBase prop = chartTitleStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);	 
		}
		
		chartTitleStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineMode, "continuous");
		chartTitleStyle.setProperty(OdfTextProperties.FontWeightComplex, "bold");
		chartTitleStyle.setProperty(OdfTextProperties.FontWeightAsian, "bold");
		chartTitleStyle.setProperty(OdfTextProperties.FontWeight, "bold");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineWidth, "auto");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		chartTitleStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		chartTitleStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		chartTitleStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		chartTitleStyle.setProperty(OdfTextProperties.FontSizeComplex, "10pt");
		chartTitleStyle.setProperty(OdfTextProperties.FontSizeAsian, "10pt");
		// Sized in points, unlike the inch-based sizes of the axis title and legend.
		chartTitleStyle.setProperty(OdfTextProperties.FontSize, "10pt");
		chartTitleStyle.setProperty(OdfTextProperties.FontFamily, "Arial");
		chartTitleStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		chartTitleStyle.setProperty(OdfTextProperties.Color, "#000000");
	
		contentAutoStyles.appendChild(chartTitleStyle);	
	}

	private void createChartSubTitleStyle( OdfFileDom contentDom, OdfOfficeAutomaticStyles contentAutoStyles) {
		// Reuses the variable name from the title method. The values match the chart title except
		// for the 8pt size and the CHART_SUB_TITLE_STYLE name.
		OdfStyle chartTitleStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		chartTitleStyle.setStyleNameAttribute(CHART_SUB_TITLE_STYLE);
		chartTitleStyle.setProperty(OdfGraphicProperties.Stroke, "none");
		chartTitleStyle.setProperty(OdfGraphicProperties.Fill, "none");
		chartTitleStyle.setProperty(OdfParagraphProperties.VerticalAlign,"auto");
		chartTitleStyle.setProperty(OdfParagraphProperties.PunctuationWrap, "hanging");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginBottom, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginTop, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		chartTitleStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		chartTitleStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		chartTitleStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		OdfStylePropertiesBase prop = chartTitleStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);	 
		}
		
		chartTitleStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineMode, "continuous");
		chartTitleStyle.setProperty(OdfTextProperties.FontWeightComplex, "bold");
		chartTitleStyle.setProperty(OdfTextProperties.FontWeightAsian, "bold");
		chartTitleStyle.setProperty(OdfTextProperties.FontWeight, "bold");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineWidth, "auto");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		chartTitleStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		chartTitleStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		chartTitleStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		chartTitleStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		chartTitleStyle.setProperty(OdfTextProperties.FontSizeComplex, "8pt");
		chartTitleStyle.setProperty(OdfTextProperties.FontSizeAsian, "8pt");
		// 8pt for all three script classes, 2pt smaller than the main title.
		chartTitleStyle.setProperty(OdfTextProperties.FontSize, "8pt");
		chartTitleStyle.setProperty(OdfTextProperties.FontFamily, "Arial");
		chartTitleStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		chartTitleStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		chartTitleStyle.setProperty(OdfTextProperties.Color, "#000000");
	
		contentAutoStyles.appendChild(chartTitleStyle);
		
	}
	
	/**
	 * Builds one chart-family style per SeriesLineStyle, in list order. An empty list produces
	 * none.
	 */
	private void createSeriesStyles(OdfOfficeAutomaticStyles contentAutoStyles) {
		
		// create style for line type series
		for (SeriesLineStyle lineStyle : this.chartSeriesStyles) {
			
			OdfStyle seriesStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
			
			// Lines are smoothed as cubic splines and data points get no symbol. The plot area's
			// spline resolution of 30 controls how finely the curves are drawn.
			seriesStyle.setProperty(OdfChartProperties.Interpolation, "cubic-spline");
			seriesStyle.setProperty(OdfChartProperties.SolidType, "cuboid");
			seriesStyle.setProperty(OdfChartProperties.ConnectBars,"false");
			seriesStyle.setProperty(OdfChartProperties.SymbolType, "none");
			
			// Solid entries get a plain solid stroke. Other entries get a dash stroke.
			if(lineStyle.isSolid()){
				seriesStyle.setProperty(OdfGraphicProperties.Stroke, "solid");
			}else{
				seriesStyle.setProperty(OdfGraphicProperties.Stroke, "dash");
				// The dash reference is the same string as this style's own name (see below). It
				// has to match the draw:name of a dash in the office styles, such as those from
				// createStrokeDasForSeries, for the pattern to be found.
				seriesStyle.setProperty(OdfGraphicProperties.StrokeDash, lineStyle.getUsedLineStyleName());
			}
			
			// The style is named by getUsedLineStyleName(). Two entries returning the same name
			// would give two automatic styles with that name.
			seriesStyle.setStyleNameAttribute(lineStyle.getUsedLineStyleName());
			seriesStyle.setProperty(OdfGraphicProperties.Fill, "none");
			seriesStyle.setProperty(OdfGraphicProperties.StrokeLinejoin,"round");
			seriesStyle.setProperty(OdfGraphicProperties.StrokeOpacity,"100%");
			// Colour and width are taken from the entry as given, as in createSolidStyleForSeries.
			seriesStyle.setProperty(OdfGraphicProperties.StrokeColor, lineStyle.getColorString());
			seriesStyle.setProperty(OdfGraphicProperties.StrokeWidth, lineStyle.getWith());
			
			contentAutoStyles.appendChild(seriesStyle);
			
		}
	}
	
	private void createYAxisStyle(OdfFileDom contentDom, Double lowerBoundY, Double upperBoundY, 
			String numberStyleNameY,Double gapWidthY,OdfOfficeAutomaticStyles contentAutoStyles) {
		// The Y axis style: labels shown, every tick mark off, linear scale, optional bounds and
		// gap width.
		OdfStyle yAxisStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		yAxisStyle.setStyleNameAttribute(Y_AXIS_STYLE);
		
		// Picks the data style to match what createAxisNumberStyles appended: "N1" only when a Y
		// format was given, otherwise "N0".
		if(numberStyleNameY != null){
			yAxisStyle.setStyleDataStyleNameAttribute("N1");
		}else{
			yAxisStyle.setStyleDataStyleNameAttribute("N0");
		}
		
		yAxisStyle.setProperty(OdfChartProperties.DisplayLabel, "true");
		yAxisStyle.setProperty(OdfChartProperties.TickMarksMajorOuter, "false");
		yAxisStyle.setProperty(OdfChartProperties.TickMarksMinorInner, "false");
		yAxisStyle.setProperty(OdfChartProperties.TickMarksMinorInner, "false");
		yAxisStyle.setProperty(OdfChartProperties.TickMarksMajorInner, "false");
		yAxisStyle.setProperty(OdfChartProperties.TickMarksMinorOuter, "false");
		yAxisStyle.setProperty(OdfChartProperties.Logarithmic, "false");
		yAxisStyle.setProperty(OdfChartProperties.Visible, "true");
		yAxisStyle.setProperty(OdfChartProperties.LinkDataStyleToSource,"false");
		
		// Each bound is written only when it is given, so a null bound leaves that end of the axis
		// unset. Double.toString gives "0.0" for 0 and "1500.0" for 1500, while values of 10^7 or
		// more come out in exponent form, such as "1.0E7".
		if(lowerBoundY != null){
			yAxisStyle.setProperty(OdfChartProperties.Minimum, lowerBoundY.toString());
		}
		
		if(upperBoundY != null){
			yAxisStyle.setProperty(OdfChartProperties.Maximum, upperBoundY.toString());
		}
		
		// An overlap of "0" is set without condition.
		yAxisStyle.setProperty(OdfChartProperties.Overlap,"0");
		
		// One value sets both the gap width and the minor interval divisor. For example, 4.0
		// writes "4.0" to both, and null writes neither.
		if(gapWidthY != null){
			yAxisStyle.setProperty(OdfChartProperties.GapWidth, gapWidthY.toString());
			yAxisStyle.setProperty(OdfChartProperties.IntervalMinorDivisor,gapWidthY.toString());
		}
		
		yAxisStyle.setProperty(OdfChartProperties.TickMarksMajorOuter, "false");
		
		yAxisStyle.setProperty(OdfGraphicProperties.Fill, "none");
		yAxisStyle.setProperty(OdfGraphicProperties.StrokeLinejoin,"round");
		yAxisStyle.setProperty(OdfGraphicProperties.StrokeOpacity,"100%");
		// Grey axis line. 0.01042in × 72 is about 0.75pt.
		yAxisStyle.setProperty(OdfGraphicProperties.StrokeColor, "#868686");
		yAxisStyle.setProperty(OdfGraphicProperties.StrokeWidth, "0.01042in");
		yAxisStyle.setProperty(OdfGraphicProperties.Stroke, "solid");
		
		yAxisStyle.setProperty(OdfParagraphProperties.VerticalAlign, "auto");
		yAxisStyle.setProperty(OdfParagraphProperties.PunctuationWrap, "hanging");
		yAxisStyle.setProperty(OdfParagraphProperties.MarginBottom, "0in");
		yAxisStyle.setProperty(OdfParagraphProperties.MarginTop, "0in");
		yAxisStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		yAxisStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		yAxisStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		yAxisStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		yAxisStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		yAxisStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		// The same empty tab-stops step as in the title and legend styles.
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		OdfStylePropertiesBase prop = yAxisStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);	 
		}
		
		yAxisStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		yAxisStyle.setProperty(OdfTextProperties.TextUnderlineMode, "continuous");
		yAxisStyle.setProperty(OdfTextProperties.FontWeightComplex, "normal");
		yAxisStyle.setProperty(OdfTextProperties.FontWeightAsian, "normal");
		yAxisStyle.setProperty(OdfTextProperties.FontWeight, "normal");
		yAxisStyle.setProperty(OdfTextProperties.TextUnderlineWidth, "auto");
		yAxisStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		yAxisStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		yAxisStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		yAxisStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		yAxisStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		// Axis labels are 6pt for every script class.
		yAxisStyle.setProperty(OdfTextProperties.FontSizeComplex, "6pt");
		yAxisStyle.setProperty(OdfTextProperties.FontSizeAsian, "6pt");
		yAxisStyle.setProperty(OdfTextProperties.FontSize, "6pt");
		yAxisStyle.setProperty(OdfTextProperties.FontFamily, "Arial");
		yAxisStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		yAxisStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		yAxisStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		yAxisStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		yAxisStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		yAxisStyle.setProperty(OdfTextProperties.Color, "#000000");
		
		// Appended under Y_AXIS_STYLE.
		contentAutoStyles.appendChild(yAxisStyle);
	}

	private void createXAxisStyle(OdfFileDom contentDom, Double lowerBoundX, Double upperBoundX,Double gapWidthX,OdfOfficeAutomaticStyles contentAutoStyles) {
		// The X axis style mirrors the Y axis style. Its data style is fixed, and its gap width
		// also sets the major interval.
		OdfStyle xAxixStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		xAxixStyle.setStyleNameAttribute(X_AXIS_STYLE);
		// Always "N0". createAxisNumberStyles appends that style on every call, using either the
		// given X format or "#0".
		xAxixStyle.setStyleDataStyleNameAttribute("N0");
		xAxixStyle.setProperty(OdfChartProperties.DisplayLabel, "true");
		xAxixStyle.setProperty(OdfChartProperties.TickMarksMajorOuter, "false");
		xAxixStyle.setProperty(OdfChartProperties.TickMarksMinorInner, "false");
		xAxixStyle.setProperty(OdfChartProperties.TickMarksMajorOuter, "false");
		xAxixStyle.setProperty(OdfChartProperties.TickMarksMajorInner, "false");
		xAxixStyle.setProperty(OdfChartProperties.TickMarksMinorOuter, "false");
		xAxixStyle.setProperty(OdfChartProperties.TickMarksMinorInner, "false");
		xAxixStyle.setProperty(OdfChartProperties.Logarithmic, "false");
		xAxixStyle.setProperty(OdfChartProperties.Visible, "true");
		xAxixStyle.setProperty(OdfChartProperties.LinkDataStyleToSource,"false");
		
		// Optional bounds written through Double.toString, as on the Y axis. For example, 2.5
		// becomes "2.5".
		if(lowerBoundX != null){
			xAxixStyle.setProperty(OdfChartProperties.Minimum, lowerBoundX.toString());
		}
		
		if(upperBoundX != null){
			xAxixStyle.setProperty(OdfChartProperties.Maximum, upperBoundX.toString());
		}
		
		xAxixStyle.setProperty(OdfChartProperties.Overlap,"0");
		
		// For gapWidthX 2.0, the gap width, the major interval and the minor interval divisor are
		// all written as "2.0". For null, none of them is written.
		if(gapWidthX != null){
			xAxixStyle.setProperty(OdfChartProperties.GapWidth, gapWidthX.toString());
			xAxixStyle.setProperty(OdfChartProperties.IntervalMajor, gapWidthX.toString());
			xAxixStyle.setProperty(OdfChartProperties.IntervalMinorDivisor,gapWidthX.toString());
		}
		
		xAxixStyle.setProperty(OdfGraphicProperties.Stroke, "solid");
		xAxixStyle.setProperty(OdfGraphicProperties.Fill, "none");
		xAxixStyle.setProperty(OdfGraphicProperties.StrokeLinejoin,"round");
		xAxixStyle.setProperty(OdfGraphicProperties.StrokeOpacity,"100%");
		xAxixStyle.setProperty(OdfGraphicProperties.StrokeColor, "#868686");
		// The same 0.75pt grey line as the Y axis and the chart-wide style.
		xAxixStyle.setProperty(OdfGraphicProperties.StrokeWidth, "0.01042in");
		
		xAxixStyle.setProperty(OdfParagraphProperties.VerticalAlign, "auto");
		xAxixStyle.setProperty(OdfParagraphProperties.PunctuationWrap, "hanging");
		xAxixStyle.setProperty(OdfParagraphProperties.MarginBottom, "0in");
		xAxixStyle.setProperty(OdfParagraphProperties.MarginTop, "0in");
		xAxixStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		xAxixStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		xAxixStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		xAxixStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		xAxixStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		xAxixStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		// The same tab-stops step. getOrCreatePropertiesElement reuses the paragraph-properties
		// element that the setProperty calls above already created.
		OdfStylePropertiesBase prop = xAxixStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);
		}
		
		xAxixStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		xAxixStyle.setProperty(OdfTextProperties.TextUnderlineMode, "continuous");
		xAxixStyle.setProperty(OdfTextProperties.FontWeightComplex, "normal");
		xAxixStyle.setProperty(OdfTextProperties.FontWeightAsian, "normal");
		xAxixStyle.setProperty(OdfTextProperties.FontWeight, "normal");
		xAxixStyle.setProperty(OdfTextProperties.TextUnderlineWidth, "auto");
		xAxixStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		xAxixStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		xAxixStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		xAxixStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		xAxixStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		xAxixStyle.setProperty(OdfTextProperties.FontSizeComplex, "6pt");
		xAxixStyle.setProperty(OdfTextProperties.FontSizeAsian, "6pt");
		xAxixStyle.setProperty(OdfTextProperties.FontSize, "6pt");
		xAxixStyle.setProperty(OdfTextProperties.FontFamily, "Arial");
		xAxixStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		xAxixStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		xAxixStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		xAxixStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		xAxixStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		// Appended under X_AXIS_STYLE.
		xAxixStyle.setProperty(OdfTextProperties.Color, "#000000");
		 
		contentAutoStyles.appendChild(xAxixStyle);
		
	}
	
	private void createChartStyle(OdfFileDom contentDom,OdfOfficeAutomaticStyles contentAutoStyles) {
		
		// The chart-wide style: two-dimensional, white solid fill, 0.75pt grey border, and default
		// 10pt text.
		OdfStyle chartStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		chartStyle.setProperty(OdfChartProperties.Deep, "false");
		chartStyle.setProperty(OdfChartProperties.ThreeDimensional, "false");
		chartStyle.setProperty(OdfChartProperties.SolidType, "cuboid");
		chartStyle.setProperty(OdfChartProperties.ConnectBars, "false");
		chartStyle.setProperty(OdfChartProperties.SymbolType, "none");
		
		chartStyle.setStyleNameAttribute(CHART_STYLE);
		chartStyle.setProperty(OdfGraphicProperties.Stroke, "solid");
		chartStyle.setProperty(OdfGraphicProperties.Opacity, "100%");
		chartStyle.setProperty(OdfGraphicProperties.FillColor, "#ffffff");
		chartStyle.setProperty(OdfGraphicProperties.Fill, "solid");
		chartStyle.setProperty(OdfGraphicProperties.StrokeLinejoin,"round");
		chartStyle.setProperty(OdfGraphicProperties.StrokeOpacity,"100%");
		chartStyle.setProperty(OdfGraphicProperties.StrokeColor, "#868686");
		chartStyle.setProperty(OdfGraphicProperties.StrokeWidth, "0.01042in");
		
		chartStyle.setProperty(OdfParagraphProperties.VerticalAlign, "auto");
		chartStyle.setProperty(OdfParagraphProperties.PunctuationWrap, "hanging");
		chartStyle.setProperty(OdfParagraphProperties.MarginBottom, "0in");
		chartStyle.setProperty(OdfParagraphProperties.MarginTop, "0in");
		chartStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		chartStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		chartStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		chartStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		chartStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		OdfStylePropertiesBase prop = chartStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);	 
		}
		
		// The text language is set to "en" here and the country to "US" at the end of the method.
		// No other style in this class sets a locale.
		chartStyle.setProperty(OdfTextProperties.Language,"en");
		chartStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		chartStyle.setProperty(OdfTextProperties.TextUnderlineMode, "continuous");
		chartStyle.setProperty(OdfTextProperties.FontWeightComplex, "normal");
		chartStyle.setProperty(OdfTextProperties.FontWeightAsian, "normal");
		chartStyle.setProperty(OdfTextProperties.FontWeight, "normal");
		chartStyle.setProperty(OdfTextProperties.TextUnderlineWidth, "auto");
		chartStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		chartStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		chartStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		chartStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		chartStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		// 0.13889in is 10pt, the same size as the legend.
		chartStyle.setProperty(OdfTextProperties.FontSizeComplex, "0.13889in");
		chartStyle.setProperty(OdfTextProperties.FontSizeAsian, "0.13889in");
		chartStyle.setProperty(OdfTextProperties.FontSize, "0.13889in");
		chartStyle.setProperty(OdfTextProperties.FontFamily, "Calibri");
		chartStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		chartStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		chartStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		chartStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		chartStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		chartStyle.setProperty(OdfTextProperties.Color, "#000000");
		chartStyle.setProperty(OdfTextProperties.Country, "US");

		// Appended under CHART_STYLE.
		contentAutoStyles.appendChild(chartStyle);
	}
	
	/**
	 * The grid line style: a dashed grey stroke with no fill.
	 */
	private void createGridStyle(OdfOfficeAutomaticStyles contentAutoStyles) {
		OdfStyle gridStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		gridStyle.setStyleNameAttribute(GRID_STYLE);
		gridStyle.setProperty(OdfGraphicProperties.Stroke, "dash");
		// Refers to the "a0" dash from createStrokeDashForGidlines. That dash exists only after
		// createOfficeStyles has run on the chart document.
		gridStyle.setProperty(OdfGraphicProperties.StrokeDash,GRIDLINE_STYLE);
		gridStyle.setProperty(OdfGraphicProperties.Fill, "none");
		gridStyle.setProperty(OdfGraphicProperties.StrokeLinejoin,"round");
		gridStyle.setProperty(OdfGraphicProperties.StrokeOpacity,"100%");
		gridStyle.setProperty(OdfGraphicProperties.StrokeColor, "#868686");
		// Thinner than the axis lines: 0.00542in × 72 is about 0.39pt, against 0.75pt for the
		// axes.
		gridStyle.setProperty(OdfGraphicProperties.StrokeWidth, "0.00542in");
		contentAutoStyles.appendChild(gridStyle);
	}
	
	
	private void createAxisDescriptionStyle(OdfFileDom contentDom,OdfOfficeAutomaticStyles contentAutoStyles) {
		// A paragraph-family style for axis description text, unlike the chart-family styles
		// above. It sets explicit left-to-right writing and 8pt bold text.
		OdfStyle axisDescriptionStyle = contentAutoStyles.newStyle(OdfStyleFamily.Paragraph);
		axisDescriptionStyle.setStyleNameAttribute(AXIS_DESCRIPTION_STYLE);
		axisDescriptionStyle.setProperty(OdfParagraphProperties.WritingMode, "lr-tb");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.VerticalAlign,"auto");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.PunctuationWrap,"hanging");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.MarginBottom,"0in");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.MarginTop,"0in");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		axisDescriptionStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		// The same tab-stops step as in the chart-family styles.
		OdfStylePropertiesBase prop = axisDescriptionStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);		 
		}
		
		axisDescriptionStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextUnderlineMode,"continuous");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontWeightComplex, "bold");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontWeightAsian, "bold");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontWeight, "bold");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextUnderlineColor,"font-color");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextUnderlineWidth,"auto");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		axisDescriptionStyle.setProperty(OdfTextProperties.LetterSpacing, "0in");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontSizeComplex, "8pt");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontSizeAsian, "8pt");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontSize, "8pt");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontFamilyComplex, "Arial");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontFamilyAsian, "Arial");
		// The same font family is set for complex, Asian and Western text.
		axisDescriptionStyle.setProperty(OdfTextProperties.FontFamily, "Arial");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		axisDescriptionStyle.setProperty(OdfTextProperties.Color, "#000000");
		axisDescriptionStyle.setProperty(OdfTextProperties.TextTransform, "none");
		axisDescriptionStyle.setProperty(OdfTextProperties.FontVariant, "normal");
		// Appended under AXIS_DESCRIPTION_STYLE.
		contentAutoStyles.appendChild(axisDescriptionStyle);
	}	
	
	private void createTitleTextStyle( OdfFileDom contentDom, OdfOfficeAutomaticStyles contentAutoStyles) {
		// A paragraph-family style for title text: centred, bold 10pt, left-to-right.
		OdfStyle titleTextStyle = contentAutoStyles.newStyle(OdfStyleFamily.Paragraph);
		titleTextStyle.setStyleNameAttribute(TITLE_TEXT_STYLE);
		titleTextStyle.setProperty(OdfParagraphProperties.WritingMode, "lr-tb");
		titleTextStyle.setProperty(OdfParagraphProperties.VerticalAlign,"auto");
		titleTextStyle.setProperty(OdfParagraphProperties.PunctuationWrap,"hanging");
		titleTextStyle.setProperty(OdfParagraphProperties.MarginBottom,"0in");
		titleTextStyle.setProperty(OdfParagraphProperties.MarginTop,"0in");
		titleTextStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		titleTextStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		titleTextStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		titleTextStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		titleTextStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		titleTextStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		// The same tab-stops step.
		OdfStylePropertiesBase prop = titleTextStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);	
		}
		
		titleTextStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		titleTextStyle.setProperty(OdfTextProperties.TextUnderlineMode,"continuous");
		titleTextStyle.setProperty(OdfTextProperties.FontWeightComplex, "bold");
		titleTextStyle.setProperty(OdfTextProperties.FontWeightAsian, "bold");
		titleTextStyle.setProperty(OdfTextProperties.FontWeight, "bold");
		titleTextStyle.setProperty(OdfTextProperties.TextUnderlineColor,"font-color");
		titleTextStyle.setProperty(OdfTextProperties.TextUnderlineWidth,"auto");
		titleTextStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		titleTextStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		titleTextStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		titleTextStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		titleTextStyle.setProperty(OdfTextProperties.LetterSpacing, "0in");
		titleTextStyle.setProperty(OdfTextProperties.FontSizeComplex, "10pt");
		titleTextStyle.setProperty(OdfTextProperties.FontSizeAsian, "10pt");
		titleTextStyle.setProperty(OdfTextProperties.FontSize, "10pt");
		// The complex and Asian font family values are copied as given, while the Western family
		// is set to a named font.
		titleTextStyle.setProperty(OdfTextProperties.FontFamilyComplex, "+mn-cs");
		titleTextStyle.setProperty(OdfTextProperties.FontFamilyAsian, "+mn-ea");
		titleTextStyle.setProperty(OdfTextProperties.FontFamily, "Arial");
		titleTextStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		titleTextStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		titleTextStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		titleTextStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		titleTextStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		titleTextStyle.setProperty(OdfTextProperties.Color, "#000000");
		titleTextStyle.setProperty(OdfTextProperties.TextTransform, "none");
		titleTextStyle.setProperty(OdfTextProperties.FontVariant, "normal");
		titleTextStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		// Appended under TITLE_TEXT_STYLE.
		contentAutoStyles.appendChild(titleTextStyle);
	}
	
	private void createSubTitleTextStyle( OdfFileDom contentDom, OdfOfficeAutomaticStyles contentAutoStyles) {
		// A paragraph-family style for subtitle text. It matches the title text style except for a
		// 9pt size and a 0.5in top margin.
		OdfStyle subTitleTextStyle = contentAutoStyles.newStyle(OdfStyleFamily.Paragraph);
		subTitleTextStyle.setStyleNameAttribute(SUB_TITLE_TEXT_STYLE);
		subTitleTextStyle.setProperty(OdfParagraphProperties.WritingMode, "lr-tb");
		subTitleTextStyle.setProperty(OdfParagraphProperties.VerticalAlign,"auto");
		subTitleTextStyle.setProperty(OdfParagraphProperties.PunctuationWrap,"hanging");
		subTitleTextStyle.setProperty(OdfParagraphProperties.MarginBottom,"0in");
		// The only non-zero margin among these styles. It adds 0.5in of space above subtitle text.
		subTitleTextStyle.setProperty(OdfParagraphProperties.MarginTop,"0.5in");
		subTitleTextStyle.setProperty(OdfParagraphProperties.TextIndent, "0in");
		subTitleTextStyle.setProperty(OdfParagraphProperties.MarginLeft, "0in");
		subTitleTextStyle.setProperty(OdfParagraphProperties.MarginRight, "0in");
		subTitleTextStyle.setProperty(OdfParagraphProperties.TabStopDistance, "1in");
		subTitleTextStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		subTitleTextStyle.setProperty(OdfParagraphProperties.LineHeight, "100%");
		
		StyleTabStopsElement tabStop =  new StyleTabStopsElement(contentDom);
		// The same tab-stops step.
		OdfStylePropertiesBase prop = subTitleTextStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if(prop != null){
			 prop.appendChild(tabStop);	
		}
		
		subTitleTextStyle.setProperty(OdfTextProperties.LetterKerning, "true");
		subTitleTextStyle.setProperty(OdfTextProperties.TextUnderlineMode,"continuous");
		subTitleTextStyle.setProperty(OdfTextProperties.FontWeightComplex, "bold");
		subTitleTextStyle.setProperty(OdfTextProperties.FontWeightAsian, "bold");
		subTitleTextStyle.setProperty(OdfTextProperties.FontWeight, "bold");
		subTitleTextStyle.setProperty(OdfTextProperties.TextUnderlineColor,"font-color");
		subTitleTextStyle.setProperty(OdfTextProperties.TextUnderlineWidth,"auto");
		subTitleTextStyle.setProperty(OdfTextProperties.TextUnderlineStyle, "none");
		subTitleTextStyle.setProperty(OdfTextProperties.TextUnderlineType, "none");
		subTitleTextStyle.setProperty(OdfTextProperties.FontStyleAsian, "normal");
		subTitleTextStyle.setProperty(OdfTextProperties.FontStyle, "normal");
		subTitleTextStyle.setProperty(OdfTextProperties.LetterSpacing, "0in");
		subTitleTextStyle.setProperty(OdfTextProperties.FontSizeComplex, "9pt");
		subTitleTextStyle.setProperty(OdfTextProperties.FontSizeAsian, "9pt");
		// 9pt for all three script classes.
		subTitleTextStyle.setProperty(OdfTextProperties.FontSize, "9pt");
		subTitleTextStyle.setProperty(OdfTextProperties.FontFamilyComplex, "+mn-cs");
		subTitleTextStyle.setProperty(OdfTextProperties.FontFamilyAsian, "+mn-ea");
		subTitleTextStyle.setProperty(OdfTextProperties.FontFamily, "Arial");
		subTitleTextStyle.setProperty(OdfTextProperties.TextPosition, "0% 100%");
		subTitleTextStyle.setProperty(OdfTextProperties.TextLineThroughColor, "font-color");
		subTitleTextStyle.setProperty(OdfTextProperties.TextLineThroughWidth, "auto");
		subTitleTextStyle.setProperty(OdfTextProperties.TextLineThroughStyle, "none");
		subTitleTextStyle.setProperty(OdfTextProperties.TextLineThroughType, "none");
		subTitleTextStyle.setProperty(OdfTextProperties.Color, "#000000");
		subTitleTextStyle.setProperty(OdfTextProperties.TextTransform, "none");
		subTitleTextStyle.setProperty(OdfTextProperties.FontVariant, "normal");
		subTitleTextStyle.setProperty(OdfTextProperties.FontStyleComplex, "normal");
		// Appended under SUB_TITLE_TEXT_STYLE.
		contentAutoStyles.appendChild(subTitleTextStyle);
	}
	
	private void createWalStyle(	OdfOfficeAutomaticStyles contentAutoStyles) {
		// A chart-family style with an opaque white fill and no border.
		OdfStyle walStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		walStyle.setStyleNameAttribute(WAL_STYLE);
		walStyle.setProperty(OdfGraphicProperties.Stroke, "none");
		walStyle.setProperty(OdfGraphicProperties.Opacity, "100%");
		walStyle.setProperty(OdfGraphicProperties.FillColor, "#ffffff");
		walStyle.setProperty(OdfGraphicProperties.Fill, "solid");
		
		// Appended under WAL_STYLE.
		contentAutoStyles.appendChild(walStyle);
		
	}

	private void createPlotAreaStyle(OdfOfficeAutomaticStyles contentAutoStyles) {
		 // The plot area: opaque white fill, no border, two-dimensional.
		 OdfStyle plotStyle = contentAutoStyles.newStyle(OdfStyleFamily.Chart);
		 plotStyle.setProperty(OdfGraphicProperties.Stroke, "none");
		 plotStyle.setProperty(OdfGraphicProperties.Opacity, "100%");
		 plotStyle.setProperty(OdfGraphicProperties.FillColor, "#ffffff");
		 plotStyle.setProperty(OdfGraphicProperties.Fill, "solid");
		 plotStyle.setStyleNameAttribute(PLOT_AREA_STYLE);
		 plotStyle.setProperty(OdfChartProperties.Deep, "false");
		 plotStyle.setProperty(OdfChartProperties.ThreeDimensional, "false");
		 // Spline resolution 30 controls how finely the cubic-spline series lines set in
		 // createSeriesStyles are drawn.
		 plotStyle.setProperty(OdfChartProperties.SplineResolution, "30");
		 // Empty data cells leave a gap in the line instead of being treated as zero or bridged.
		 plotStyle.setProperty(OdfChartProperties.TreatEmptyCells,"leave-gap");
		 // Position and size are left for the chart renderer to work out.
		 plotStyle.setProperty(OdfChartProperties.AutoPosition, "true");
		 plotStyle.setProperty(OdfChartProperties.AutoSize, "true");
		 
		 // Appended under PLOT_AREA_STYLE.
		 contentAutoStyles.appendChild(plotStyle);
	}

	/**
	 * Returns the list itself, not a copy. Entries a caller adds or removes are used by the next
	 * createAutomaticStyles call.
	 */
	public ArrayList<SeriesLineStyle> getChartSeriesStyles() {
		return chartSeriesStyles;
	}

	/**
	 * Stores the caller's list by reference, so later changes by the caller show here. A null list
	 * makes getSeriesStyle and createAutomaticStyles throw NullPointerException.
	 */
	public void setChartSeriesStyles(ArrayList<SeriesLineStyle> chartSeriesStyles) {
		this.chartSeriesStyles = chartSeriesStyles;
	}
	
}
