/*
 * Builds an ODF chart object document holding a scatter chart whose data lives in an embedded
 * table named "local-table". Callers fill in the x values, one or more y series, titles, axis
 * texts, bounds and line styles through the setters, then call generateChart. That call creates
 * the styles, swaps the template's chart:chart node for a new one, and appends the title, legends,
 * plot area and data table to it. The table puts each x value in column A and gives every series
 * its own column pair (x, then y), which the cell address templates built in the constructor point
 * at.
 */
package at.weltatra.codeanalytics.rulebook.odf.chart;

import at.weltatra.codeanalytics.rulebook.odf.LaTeX;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentBuilder;

import java.util.ArrayList;
import java.util.List;

import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.dom.element.chart.ChartAxisElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartChartElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartDataPointElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartDomainElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartFooterElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartGridElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartLegendElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartPlotAreaElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartSeriesElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartTitleElement;
import org.odftoolkit.odfdom.dom.element.chart.ChartWallElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableCellElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnsElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableHeaderColumnsElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableHeaderRowsElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableRowElement;
import org.odftoolkit.odfdom.dom.element.text.TextPElement;
import org.odftoolkit.odfdom.dom.element.text.TextSpanElement;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;
import org.odftoolkit.odfdom.pkg.OdfElement;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Generates charts using OpenOffice standard charts.
 * Lines between specified points can be displayed as well.
 */
public class Chart {


    /**
     * Address templates for each series' y cells, one per series index; each holds two %d
     * placeholders that createSeries fills with the first and last sheet row.
     */
    private final ArrayList<String> valueRangeStarts;
    /**
     * Address of the row-1 cell holding each series' name, matching the cells that
     * createTableHeaderRows fills.
     */
    private final ArrayList<String> cellLabelAddresses;
    /**
     * Address templates for each series' x cells (its domain), which is always the column just
     * left of the matching y column.
     */
    private final ArrayList<String> cellRanges;

    // String constants
    private static final String DimensionX = "x";
    private static final String DimensionY = "y";
    /**
     * Class used both for the chart element and for every series.
     */
    private static final String CHART_CLASS_TYPE = "chart:scatter";
    /**
     * Name given to the y axis and referenced by each series as its attached axis, so the two uses
     * must stay equal.
     */
    private static final String CHART_Y_AXIS_NAME = "primary-y";
    private static final String CHART_LEGEND_POSITION = "bottom";

    //Styles Manager
    private StyleCreator styleManager;

    // Chart Items
    private ChartChartElement chart;
    /**
     * Every chart element is created in this DOM; it stays null if the constructor could not read
     * it.
     */
    private OdfFileDom contentDom;
    /**
     * Chart document from DocumentCreator; generateChart replaces its existing chart:chart node.
     */
    private final OdfDocument objectDocument;


    // Values
    private Double lowerBoundX = null;
    /**
     * A null bound means unset; all four bounds are passed unchanged to
     * StyleCreator.createAutomaticStyles.
     */
    private Double upperBoundX = null;
    private Double lowerBoundY = null;
    private Double upperBoundY = null;
    private String title;
    private String subTitle = null;
    /**
     * Must be set before generateChart: its length fixes the number of data rows, and every y
     * array is read at each of its indexes.
     */
    private double[] xValues;
    /**
     * One array per series, in series order; position i selects the i-th address templates and the
     * i-th series style.
     */
    private ArrayList<double[]> yValues;

    // Values for x-axis display elements
    private String xAxisUnit;
    private String xAxisDescription;


    // Values for y-axis display elements
    private String yAxisDescription;

    // Styles for series
    private ArrayList<SeriesLineStyle> seriesLineStyles;
    /**
     * Series names written into header row 1; a series without a name gets an empty text cell.
     */
    private ArrayList<String> yLegendNames;


    // Object Chart Dem File Properties
    private String numberStyleX = null;
    /**
     * Null values reach createAutomaticStyles as null; the gap getters unbox, so they throw until
     * the matching setter has run.
     */
    private String numberStyleY = null;
    private Double gapWithX = null;
    private Double gapWithY = null;


    /**
     * Creates a chart.
     *
     * @param odfDocumentBuilder
     */
    public Chart(OdfDocumentBuilder odfDocumentBuilder) {
        //Initialize
        seriesLineStyles = new ArrayList<>();

        // Init
        valueRangeStarts = new ArrayList<>();
        cellLabelAddresses = new ArrayList<>();
        cellRanges = new ArrayList<>();

        // "local-table.$C$%d:.$C$%d"
        for (int i = 66; i < 90; i += 2) {
            // First pass covers single-letter columns: casting codes 66 to 88 in steps of two
            // gives the x columns B, D, ..., X, and code + 1 gives the y columns C, E, ..., Y, so
            // twelve series get the pairs B/C through X/Y while column A stays free for the x
            // labels.
            StringBuilder b = new StringBuilder("local-table.$");
            // For i = 66 this yields "local-table.$C$%d:.$C$%d".
            String valueRangeStart = b.append((char) (i + 1)).append("$%d:.$").append((char) (i + 1)).append("$%d")
                    .toString();

            valueRangeStarts.add(valueRangeStart);

            // Cell Labels:
            String cellLabelAddress = String.format("local-table.$%s$1", (char) (i + 1));
            // Row 1 of the y column, e.g. "local-table.$C$1", is where createTableHeaderRows puts
            // the series name.
            cellLabelAddresses.add(cellLabelAddress);

            // Cell Range XValues: local-table.$B$%d:.$B$%d
            b = new StringBuilder("local-table.$");
            String cellRange = b.append((char) i).append("$%d:.$").append((char) i).append("$%d").toString();
            cellRanges.add(cellRange);
        }

        // Second pass covers two-letter columns by prefixing the same even/odd pairs with a first
        // letter from code 66 upward; these entries follow the twelve single-letter ones, so
        // series 12 and later use them.
        int seriesCount = 1;
        for (int i1 = 66; i1 <= 90; i1++) {
            for (int ii = 66; ii <= 90; ii += 2) {
                ++seriesCount;
                StringBuilder b = new StringBuilder("local-table.$");
                // For i1 = 66 and ii = 66 this yields "local-table.$BC$%d:.$BC$%d".
                String valueRangeStart = b.append((char) i1).append((char) (ii + 1)).append("$%d:.$")
                        .append((char) i1).append((char) (ii + 1)).append("$%d").toString();
                valueRangeStarts.add(valueRangeStart);
                String cellLabelAddress = new StringBuilder("local-table.$").append((char) i1).append((char) (ii + 1))
                        .append("$1").toString();
                cellLabelAddresses.add(cellLabelAddress);
                b = new StringBuilder("local-table.$");
                String cellRange = b.append((char) i1).append((char) ii).append("$%d:.$").append((char) i1)
                        .append((char) ii).append("$%d").toString();
                cellRanges.add(cellRange);
            }
        }

        yValues = new ArrayList<>();
        yLegendNames = new ArrayList<>();
        DocumentCreator documentCreator = new DocumentCreator();
        this.objectDocument = documentCreator.createChartDocument();
        try {
            // The chart content lives in the embedded object "Object 1"; if reading it fails, only
            // a message is printed and contentDom stays null, so generateChart would then throw a
            // NullPointerException.
            this.contentDom = objectDocument.getFileDom("Object 1/content.xml");
            objectDocument.getPackage().getDom("Object 1/styles.xml");
        } catch (Exception ex) {
            System.err.println("Constructor Chart : error getting the contenDom");
        }


    }


    /**
     * Prepares the chart generation by creating the chart in the objectDocument
     */
    public void generateChart() {

        // StyleCreator is sized by the number of y series and must exist before anything below,
        // because series styles and the subscript text style are read from it; all setters, above
        // all setXValues, must have run before this call.
        this.styleManager = new StyleCreator(this.yValues.size());
        this.styleManager.setChartSeriesStyles(this.seriesLineStyles);
        this.styleManager.createAutomaticStyles(this.contentDom, this.lowerBoundX, this.upperBoundX, this.lowerBoundY,
                this.upperBoundY, this.numberStyleX, this.numberStyleY, this.gapWithX, this.gapWithY);

        // The new chart element starts detached; replaceChart then puts it where the template's
        // chart:chart node was.
        this.setChart(
                this.contentDom.newOdfElement(ChartChartElement.class));
        this.styleManager.createOfficeStyles(this.objectDocument);
        this.replaceChart();
        this.initChartProperties();

        //Title
        this.chart.appendChild(this.createTitle());
        //SubTitle
        if (this.getSubTitle() != null) {
            this.chart.appendChild(this.createSubTitle());
        }

        // Legend
        for (int i = 0; i < this.yLegendNames.size(); i++)
            this.chart.appendChild(this.createLegend(CHART_LEGEND_POSITION, "center"));

        // Plotfield
        this.initPlotArea(this.getXValues().length);

        // TableData and Configuration for example Line Styl
        this.chart.appendChild(this.createTable());
    }

    private void replaceChart() {
        Node officeChart = null;
        try {
            // If the root cannot be read, only a message is printed and officeChart stays null.
            officeChart = this.contentDom.getDocumentElement();
        } catch (Exception e) {
            System.out.println("Auf Wurzelelement kann nicht zugegriffen werden.");
        }

        // When no chart:chart node is found, the new chart is not inserted anywhere and stays
        // detached from the document.
        Node autoChart = NodeHelper.findNodeRecursive(officeChart, "chart:chart");
        if (autoChart != null) {
            Node parent = autoChart.getParentNode();
            parent.replaceChild(this.getChart(), autoChart);
        }

    }

    /**
     * Creates a table for example Line Styl format for the chart
     *
     * @return {@link TableTableElement}
     */
    private TableTableElement createTable() {
        // The name must stay "local-table", the sheet name used by every address template.
        TableTableElement tableTable = this.chart.newTableTableElement();
        tableTable.setTableNameAttribute("local-table");
        // Child order: the header column (A), the repeated series columns, the header row with
        // names, then one data row per x value.
        tableTable.appendChild(this.createTableHeader());
        tableTable.appendChild(this.createTableHeaderColums());
        tableTable.appendChild(this.createTableHeaderRows());
        // Entry i of xValues becomes sheet row i + 2, the offset that createSeries adds.
        for (int i = 0; i < this.getXValues().length; i++) {
            tableTable.appendChild(this.createTableRow(i));
        }

        return tableTable;
    }

    private Element createTableRow(int index) {
        // Column A gets x as text, then each series adds two cells, x and y, in series order; each
        // y array needs at least xValues.length entries, since yVals[index] is read for every row.
        TableTableRowElement tableTableRow = new TableTableRowElement(this.contentDom);
        Double x = new Double(this.xValues[index]);
        boolean isAdditionalPoint;
        TableTableCellElement tableTableCell = new TableTableCellElement(this.contentDom);
        // This cell is a label, so its office value is NaN and only its text shows x.
        tableTableCell.setOfficeValueTypeAttribute("string");
        tableTableCell.setOfficeValueAttribute(new Double(Double.NaN));
        OdfTextParagraph textP = new OdfTextParagraph(this.contentDom);
        textP.setTextContent(x.toString());
        tableTableCell.appendChild(textP);
        tableTableRow.appendChild(tableTableCell);
        for (double[] yVals : this.yValues) {
            // When a series has no value here but a defined point follows that would stand alone,
            // (x, 0) is written instead of (x, NaN); e.g. y = {NaN, NaN, 5, NaN, NaN} at index 1
            // gives the cells x1 and 0.0.
            isAdditionalPoint = this.AddAdditionalPoint(yVals, index);
            if (isAdditionalPoint) { //Add an additional defined point for accurate displaying of the line
                tableTableCell = new TableTableCellElement(this.contentDom);
                tableTableCell.setOfficeValueTypeAttribute("float");
                tableTableCell.setOfficeValueAttribute(this.xValues[index]);
                tableTableRow.appendChild(tableTableCell);
                tableTableCell = new TableTableCellElement(this.contentDom);
                tableTableCell.setOfficeValueTypeAttribute("float");
                tableTableCell.setOfficeValueAttribute(0.0);
                tableTableRow.appendChild(tableTableCell);
            } else {
                TableTableCellElement xTabelCell = new TableTableCellElement(this.contentDom);
                xTabelCell.setOfficeValueTypeAttribute("float");
                xTabelCell.setOfficeValueAttribute(x);
                tableTableRow.appendChild(xTabelCell);

                // Infinite values are written as NaN too, so every undefined point has the same
                // form in the table.
                if (!Double.isNaN(yVals[index]) && !Double.isInfinite(yVals[index])) {
                    TableTableCellElement yTabelCell = new TableTableCellElement(this.contentDom);
                    yTabelCell.setOfficeValueTypeAttribute("float");
                    yTabelCell.setOfficeValueAttribute(yVals[index]);
                    tableTableRow.appendChild(yTabelCell);
                } else {
                    TableTableCellElement yTableCell = new TableTableCellElement(this.contentDom);
                    yTableCell.setOfficeValueTypeAttribute("float");
                    yTableCell.setOfficeValueAttribute(new Double(Double.NaN));
                    tableTableRow.appendChild(yTableCell);
                }
            }
        }

        return tableTableRow;
    }

    /***
     *
     * Checks if an additional point is necessary to display lines completely
     * @param yVals yValues
     * @param index Activated YValue
     * @return true if additional point is needed, else false
     */
    private boolean AddAdditionalPoint(double[] yVals, int index) {
        // Only an undefined value at index can trigger it, in three cases: index 1 after a defined
        // first value, a defined value at index + 1 followed by an undefined one at index + 2, or
        // index being second to last with the last defined. For {1, NaN, NaN, NaN, 4}, index 1 and
        // index 3 give true and index 2 gives false.
        if (IsUndefined(index, yVals)) {
            if (index == 1 && !IsUndefined(index - 1, yVals))
                return true;
            if (index < yVals.length - 2 && !(IsUndefined(index + 1, yVals))
                    && (IsUndefined(index + 2, yVals)))
                return true;
            if (index == yVals.length - 2 && !(IsUndefined(index + 1, yVals)))
                return true;
        }
        return false;
    }

    private boolean IsUndefined(int index, double[] yVals) {
        // Undefined means NaN or either infinity.
        return Double.isInfinite(yVals[index]) || Double.isNaN(yVals[index]);
    }

    private Element createTableHeaderColums() {
        TableTableColumnsElement tableTableColumns = new TableTableColumnsElement(contentDom);
        TableTableColumnElement tableTableColumn = new TableTableColumnElement(contentDom);
        // One column description repeated twice per series covers each series' x and y columns;
        // column A is described separately by createTableHeader.
        int repeated = 2 * this.yValues.size();
        tableTableColumn.setTableNumberColumnsRepeatedAttribute(repeated);
        tableTableColumns.appendChild(tableTableColumn);

        return tableTableColumns;
    }

    private Element createTableHeaderRows() {
        TableTableHeaderRowsElement runtimeElement = new TableTableHeaderRowsElement(contentDom);
        // Row 1 starts with two empty cells (A, B), then each name followed by an empty spacer
        // cell except after the last, so with two series the names land in C1 and E1, as the label
        // addresses expect.
        Element tableTableRow = new TableTableRowElement(this.contentDom);
        TableTableCellElement cell = new TableTableCellElement(this.contentDom);
        tableTableRow.appendChild(cell);
        cell = new TableTableCellElement(this.contentDom);
        tableTableRow.appendChild(cell);
        for (int i = 0; i < this.yValues.size(); i++) {
            cell = new TableTableCellElement(this.contentDom);
            cell.setOfficeValueTypeAttribute("string");
            OdfTextParagraph textP = new OdfTextParagraph(this.contentDom);
            if (this.yLegendNames != null && this.yLegendNames.size() > i) {
                textP.setTextContent(this.yLegendNames.get(i));
            }
            cell.appendChild(textP);
            tableTableRow.appendChild(cell);
            // Appending the same row on every pass only moves it, so the header holds one row;
            // with no series the row is never appended.
            runtimeElement.appendChild(tableTableRow);
            if (i < this.yValues.size() - 1) {
                cell = new TableTableCellElement(this.contentDom);
                tableTableRow.appendChild(cell);
            }
        }

        return runtimeElement;
    }

    private Element createTableHeader() {
        // Describes column A, which holds the x values as text.
        Element tableTableHeaderColumns = new TableTableHeaderColumnsElement(this.contentDom);
        tableTableHeaderColumns.appendChild(new TableTableColumnElement(this.contentDom));
        return tableTableHeaderColumns;
    }

    private void initChartProperties() {
        getChart().setChartStyleNameAttribute("Crt0");
        getChart().setSvgWidthAttribute("439.4pt");
        getChart().setSvgHeightAttribute("291.6pt");
        getChart().setChartClassAttribute(CHART_CLASS_TYPE);
    }

    private void initPlotArea(int steps) {

        ChartPlotAreaElement plotArea = this.chart.newChartPlotAreaElement();
        plotArea.setChartStyleNameAttribute("Plt0");
        // "both" marks the table's first row and first column as labels, matching the row of names
        // and the text column A.
        plotArea.setChartDataSourceHasLabelsAttribute("both");

        this.chart.appendChild(plotArea);

        // X-Achse
        ChartAxisElement xAxis = this.createAxis(plotArea, DimensionX, "Axs0", "primary-x", this.xAxisDescription,
                "AT00", "a1", this.xAxisUnit);

        // Grid
        ChartGridElement grid = xAxis.newChartGridElement();
        grid.setStyleName("GMa1");
        grid.setChartClassAttribute("major");
        // appendChild on a node already in the tree moves it to the end, so the order of these
        // calls fixes the order of axes, series and wall in the plot area.
        plotArea.appendChild(xAxis);

        // Y-Achse
        ChartAxisElement yAxis = this.createAxis(plotArea, DimensionY, "Axs1", CHART_Y_AXIS_NAME, this.yAxisDescription,
                "AT00", "a1", null);

        grid = yAxis.newChartGridElement();
        grid.setStyleName("GMa1");
        grid.setChartClassAttribute("major");
        yAxis.appendChild(grid);
        plotArea.appendChild(yAxis);

        for (int i = 0; i < this.yValues.size(); i++) {
            // Each series covers the rows from its first to its last non-NaN value and uses the
            // i-th prepared addresses, so the number of series cannot exceed the number of address
            // templates.
            int lowerIndex = this.getLowerIndex(this.yValues.get(i));
            int upperIndex = this.getUpperIndex(this.yValues.get(i));
            plotArea.appendChild(this.createSeries(plotArea, this.styleManager.getSeriesStyle(i).getUsedLineStyleName(),
                    lowerIndex, upperIndex, this.valueRangeStarts.get(i), this.cellLabelAddresses.get(i),
                    this.cellRanges.get(i)));
        }

        ChartWallElement wall = plotArea.newChartWallElement();
        wall.setChartStyleNameAttribute("Wal0");
        plotArea.appendChild(wall);
    }

    /**
     * Returns the first index holding a non-NaN value, or 0 for a null or all-NaN array;
     * infinities count as values here, so {NaN, 2, 3, NaN} gives 1.
     */
    private int getLowerIndex(double[] values) {
        if (values == null) {
            return 0;
        }
        for (int i = 0; i < values.length; ++i)
            if (!Double.isNaN(values[i])) {
                return i;
            }
        return 0;
    }

    /**
     * Mirrors getLowerIndex from the end: {NaN, 2, 3, NaN} gives 2, and a null or all-NaN array
     * gives 0.
     */
    private int getUpperIndex(double[] values) {
        if (values == null)
            return 0;
        for (int i = values.length - 1; i >= 0; --i)
            if (!Double.isNaN(values[i])) {
                return i;
            }
        return 0;
    }


    private ChartAxisElement createAxis(ChartPlotAreaElement plotArea, String dimensionName, String axisStyleName,
                                        String axisName, String axisDescription, String titleStyleName, String textStyleName,
                                        String unit) {
        ChartAxisElement axis = plotArea.newChartAxisElement(dimensionName);
        axis.setChartStyleNameAttribute(axisStyleName);
        axis.setChartNameAttribute(axisName);
        // Without a description the axis gets no title, so its unit is not shown either.
        if (axisDescription != null) {
            ChartTitleElement title = axis.newChartTitleElement();
            title.setChartStyleNameAttribute(titleStyleName);
            // A paragraph built from LaTeX commands is used when one applies; a null result
            // selects the plain-text fallback below.
            OdfTextParagraph p = this.createTextParagraphLatexStyle(axisDescription, unit);
            if (p != null) {
                title.appendChild(p);
            } else {
                // The fallback joins description and unit with a space: "Time" and "s" give "Time
                // s", while a null unit leaves a trailing space, "Time ".
                axisDescription = new StringBuilder(axisDescription).append(" ").append(unit == null ? "" : unit)
                        .toString();
                TextPElement textP = title.newTextPElement();
                textP.setTextContent(axisDescription);
                textP.setTextStyleNameAttribute(titleStyleName);
                textP.setTextCondStyleNameAttribute("");
                textP.setTextClassNamesAttribute("");
                title.appendChild(textP);
            }

            axis.appendChild(title);
        }
        return axis;
    }

    private OdfTextParagraph createTextParagraphLatexStyle(String text, String unit) {
        // Is there a latex text style
        text = LaTeX.substitute(text);
        // The checks run in order and the first match decides; this branch and the next build the
        // same structure: the command block in an unstyled span, any suffix as plain text, then
        // the unit.
        if (LaTeX.isCommandTextTT(text)) {
            OdfTextParagraph p = new OdfTextParagraph(this.contentDom);
            String block = LaTeX.getCommandBlock(text);
            block = LaTeX.substitute(block);
            TextSpanElement span = new TextSpanElement(this.contentDom);
            span.setTextContent(block);
            p.appendChild(span);
            String suffix = LaTeX.getCommandBlockSuffix(text);
            if (suffix != null)
                p.addContent(suffix);
            appendUnit(unit, p);
            return p;
        } else if (LaTeX.isCommandEmph(text) || LaTeX.isCommandTextIT(text)) {
            OdfTextParagraph p = new OdfTextParagraph(this.contentDom);
            String block = LaTeX.getCommandBlock(text);
            block = LaTeX.substitute(block);
            TextSpanElement span = new TextSpanElement(this.contentDom);
            span.setTextContent(block);
            p.appendChild(span);
            String suffix = LaTeX.getCommandBlockSuffix(text);
            if (suffix != null)
                p.addContent(suffix);
            appendUnit(unit, p);
            return p;
        } else if (LaTeX.hasSubscript(text)) {
            // The base goes in as plain text and the subscript in a span with StyleCreator's sub
            // style, so this needs styleManager, which exists only once generateChart has started.
            OdfTextParagraph p = new OdfTextParagraph(this.contentDom);
            // TODO Achtung beim rekursiven Aufruf Methode muesste nochmals
            // aufgerufen werden und Text extrahiert und in einen eigenen
            // TextSpanElement abgespeichert werden
            String base = LaTeX.substitute(LaTeX.getBase(text));
            String sub = LaTeX.substitute(LaTeX.getSubscript(text));
            p.addContent(base);
            TextSpanElement span = new TextSpanElement(this.contentDom);
            span.setTextStyleNameAttribute(this.styleManager.getSubStyle().getStyleNameAttribute());
            span.setTextContent(sub);
            p.appendChild(span);
            String suffix = LaTeX.suffixOfCurlyBrackets(text);
            if (suffix != null)
                p.addContent(suffix);
            appendUnit(unit, p);
            return p;
        }

        // In any other case return null and the text is build like before
        return null;
    }

    private void appendUnit(String unit, OdfTextParagraph p) {
        // A null unit adds nothing; otherwise the unit follows in its own span with style "a1",
        // after a space.
        if (unit != null) {
            TextSpanElement unitSpan = new TextSpanElement(this.contentDom);
            unitSpan.setTextStyleNameAttribute("a1");
            unitSpan.setTextContent(new StringBuilder(" ").append(unit).toString());
            p.appendChild(unitSpan);
        }
    }

    private Element createSeries(ChartPlotAreaElement plotArea, String styleName, int startRow, int endRow,
                                 String valueRangeStart, String cellLabelAddress, String cellRange) {

        ChartSeriesElement series = plotArea.newChartSeriesElement();
        // Ties the series to the y axis through the name set in initPlotArea.
        series.setChartAttachedAxisAttribute(CHART_Y_AXIS_NAME);
        series.setChartStyleNameAttribute(styleName);
        series.setChartClassAttribute(CHART_CLASS_TYPE);
        // Rows shift by 2 because sheet rows count from 1 and row 1 holds the names: startRow 0
        // and endRow 9 for series 0 give "local-table.$C$2:.$C$11" and the domain
        // "local-table.$B$2:.$B$11".
        valueRangeStart = String.format(valueRangeStart, startRow + 2, endRow + 2);
        series.setChartValuesCellRangeAddressAttribute(valueRangeStart);
        series.setChartLabelCellAddressAttribute(cellLabelAddress);

        ChartDomainElement domain = series.newChartDomainElement();
        cellRange = String.format(cellRange, startRow + 2, endRow + 2);
        domain.setTableCellRangeAddressAttribute(cellRange);
        series.appendChild(domain);

        ChartDataPointElement dataPoint = series.newChartDataPointElement();
        // The data point element carries a repeat count of endRow - startRow, 9 in that example.
        dataPoint.setChartRepeatedAttribute(endRow - startRow);
        series.appendChild(dataPoint);

        return series;
    }

    private ChartTitleElement createTitle() {
        ChartTitleElement title = chart.newChartTitleElement();
        title.setStyleName("CT00");
        // Text underneath consists only of one TextPElement
        OdfTextParagraph paragraph = this.createTextParagraphLatexStyle(this.title, null);
        if (paragraph != null) {
            paragraph.setTextStyleNameAttribute("a0");
            paragraph.setTextCondStyleNameAttribute("");
            paragraph.setTextClassNamesAttribute("");
            title.appendChild(paragraph);
        } else {
            TextPElement textP = title.newTextPElement();
            textP.setTextContent(this.title);
            title.appendChild(textP);
        }

        return title;
    }

    private ChartFooterElement createSubTitle() {
        ChartFooterElement chartSubTitle = chart.newChartFooterElement();

        // All attributes set by the factory are dropped, so the footer keeps only the style name
        // set next.
        this.removeAttributes(chartSubTitle);
        // Style Name for footer
        chartSubTitle.setStyleName("CT01");
        TextPElement textP = chartSubTitle.newTextPElement();
        // The subtitle is always plain text; LaTeX commands are not interpreted here, unlike in
        // the title.
        textP.setTextContent(this.getSubTitle());
        textP.setTextStyleNameAttribute("a2");
        textP.setTextCondStyleNameAttribute("");
        textP.setTextClassNamesAttribute("");
        return chartSubTitle;
    }

    private ChartLegendElement createLegend(String chartLegendPositionValue, String styleLegendExpansionValue) {
        ChartLegendElement legend = chart.newChartLegendElement(chartLegendPositionValue, null);
        // Attributes set by the factory call are cleared, so only the style, alignment and
        // position set below remain.
        this.removeAttributes(legend);
        legend.setChartStyleNameAttribute("Lgnd");
        legend.setChartLegendAlignAttribute(styleLegendExpansionValue);
        legend.setChartLegendPositionAttribute(chartLegendPositionValue);
        return legend;
    }

    private void removeAttributes(OdfElement elem) {
        // Collect the attributes first so the removal does not disturb the iteration
        List<Node> attributesToRemove = new ArrayList<>();
        for (int i = 0; i < elem.getAttributes().getLength(); i++) {
            attributesToRemove.add(elem.getAttributes().item(i));
        }
        for (Node n : attributesToRemove) {
            elem.removeAttribute(n.getNodeName());
        }
    }

    /*
     * Properties
     */

    public ChartChartElement getChart() {
        return this.chart;
    }

    public void setChart(ChartChartElement chart) {
        this.chart = chart;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setXAxisBounds(double lowerBound, double upperBound) {
        // Stored boxed; until this runs both stay null and StyleCreator receives null.
        this.lowerBoundX = lowerBound;
        this.upperBoundX = upperBound;
    }

    public void setYAxisBounds(double lowerBound, double upperBound) {
        this.lowerBoundY = lowerBound;
        this.upperBoundY = upperBound;
    }

    public void setYLegendName(int index, String yLegendName) {
        if (this.yLegendNames == null)
            this.yLegendNames = new ArrayList<>();
        // An index at or past the current size appends at the end rather than at that index, so
        // setYLegendName(3, "a") on an empty list stores "a" at position 0; a smaller index
        // replaces the entry.
        if (this.yLegendNames.size() <= index) {
            this.yLegendNames.add(yLegendName);
        } else {
            this.yLegendNames.set(index, yLegendName);
        }
    }

    public Document getContentDom() {
        // Null when the constructor could not read the content DOM.
        return contentDom;
    }

    public Document getStyleDom() {
        try {
            // On failure a message goes to standard error and null is returned.
            return this.objectDocument.getStylesDom();
        } catch (Exception e) {
            System.err.println("Unable to get the StylesDom");
            return null;
        }
    }

    public void setNumberStyleX(String numberStyleX) {
        this.numberStyleX = numberStyleX;
    }

    public String getNumberStyleY() {
        return this.numberStyleY;
    }

    public void setNumberStyleY(String numberStyleY) {
        this.numberStyleY = numberStyleY;
    }

    public double getGapWithX() {
        // Unboxes the stored Double, so this throws a NullPointerException until setGapWithX has
        // been called.
        return this.gapWithX;
    }

    public void setGapWithX(double gapWithX) {
        this.gapWithX = new Double(gapWithX);
    }

    public double getGapWithY() {
        // Unboxes the stored Double, so this throws a NullPointerException until setGapWithY has
        // been called.
        return this.gapWithY;
    }

    public void setGapWithY(double gapWithY) {
        this.gapWithY = new Double(gapWithY);
    }

    public String getXAxisDescription() {
        return this.xAxisDescription;
    }

    public void setXAxisDescription(String xAxisDescription) {
        this.xAxisDescription = xAxisDescription;
    }

    public String getYAxisDescription() {
        return this.yAxisDescription;
    }

    public void setYAxisDescription(String yAxisDescription) {
        this.yAxisDescription = yAxisDescription;
    }

    public double[] getXValues() {
        // Returns the stored array itself, not a copy.
        return this.xValues;
    }

    public void setXValues(double[] xValues) {
        this.xValues = xValues;
    }
    public double[] getYValues(int index) {
        return this.yValues.get(index);
    }

    public void setYValues(int index, double[] yValues) {
        if (this.yValues == null)
            this.yValues = new ArrayList<>();
        // Same append-or-replace rule as setYLegendName: an index past the end appends, so series
        // should be set in the order 0, 1, 2, ...
        if (this.yValues.size() <= index) {
            this.yValues.add(yValues);
        } else {
            this.yValues.set(index, yValues);
        }
    }

    public void createAndSetSeriesStyle(int index, String colorString, String width, String lineStyle) {
        SeriesLineStyle style = new SeriesLineStyle(colorString, width, lineStyle);
        // Unlike the other indexed setters, this uses List.add(index, ...), which throws
        // IndexOutOfBoundsException when index exceeds the current size, so styles must be set in
        // order from 0.
        if (this.seriesLineStyles.size() <= index) {
            this.seriesLineStyles.add(index, style);
        } else {
            this.seriesLineStyles.set(index, style);
        }
    }

    public String getxAxisUnit() {
        return xAxisUnit;
    }

    public void setxAxisUnit(String xAxisUnit) {
        this.xAxisUnit = xAxisUnit;
    }
}
