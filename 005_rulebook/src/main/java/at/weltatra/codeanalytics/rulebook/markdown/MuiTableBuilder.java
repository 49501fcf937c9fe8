/*
 * Builds MDX for a rulebook table: an import of a data-table component, an exported columns array,
 * an exported tableData array, and a tag that renders the component with both. caseRBTable writes
 * the column definitions from the header and the visualization configuration returned by
 * TableScope, then passes each body row to the parent builder's doSwitch. hasOnlyNumericData fills
 * numericCells while the columns are written, and caseRBTableCell reads that set, so column output
 * has to come before cell output.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.RBTableVisualizationConfiguration;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.text.TextStringBuilder;

/**
 * Creates a React component for the MUIDataTable library
 * https://www.npmjs.com/package/mui-datatables
 **/
public class MuiTableBuilder extends RulebookSwitch<Object> {

  /**
   * Holds the cells of every column found to be all-numeric; it is only added to, so it keeps
   * growing across tables built with the same instance.
   */
  private Set<RBTableCell> numericCells = new HashSet<>();
  private MarkdownBuilder parentBuilder;

  public MuiTableBuilder(MarkdownBuilder parentBuilder) {
    this.parentBuilder = parentBuilder;
  }

  public TextStringBuilder getContentBuilder() {
    return parentBuilder.getContentBuilder();
  }

  @Override
  public Object caseRBTable(RBTable table) {

    getContentBuilder()
        .appendln("")
        .appendln("import DocusaurusMUIDataTable from \"@site/src/components/DocusaurusMUIDataTable\"")
        .appendln("");

    RBTableVisualizationConfiguration config = TableScope.getConfiguration();

    getContentBuilder().append("export const columns = [");
    for (RBTableCell tableCell : table.getHeader().getCells()) {
      // Header cells must hold RBLiteral values; any other value type throws ClassCastException
      // here.
      String columnName = ((RBLiteral) tableCell.getValue()).getValue();
      boolean hasOnlyNumericValues = hasOnlyNumericData(columnName, table);
      // Backslashes are escaped first so the backslashes added for quotes and line breaks are not
      // doubled again, e.g. a'b becomes a\'b.
      getContentBuilder().append("{name: '")
          .append(columnName.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n"))
          .append("'");
      // Only columns that contain a non-numeric value get type 'text'; all-numeric columns stay
      // untyped.
      if (!hasOnlyNumericValues) {
        getContentBuilder().append(", type: 'text'");
      }
      getContentBuilder().append("\r\n, options:{");
      if (config.getFilterType(columnName) != null) {
        getContentBuilder().append("filterType: '").append(getFilterType(config.getFilterType(columnName))).append("',");
      }
      if (config.getHiddenColumns().contains(columnName)) {
        getContentBuilder().append("display: 'false',");
      }
      // Only one of these three branches runs per column: the link column gets an anchor whose
      // href is the row value at the target column's index, and the target column is hidden and
      // left out of filtering.
      if (config.getLinkedColumns().containsKey(columnName)) {
        String linkColumnName = config.getLinkedColumns().get(columnName);
        // Throws NoSuchElementException when the configured link target is not a header name.
        int linkIndex = getColumnIndex(table, linkColumnName);
        getContentBuilder().append("\r\ncustomBodyRender: (value, tableMeta, updateValue) => (\r\n" +
            "              <a href={tableMeta['rowData']["+linkIndex+"]}>{value}</a>\r\n" +
            "            )");
      }
      else if (config.getLinkedColumns().containsValue(columnName)) {
        getContentBuilder().append("filter: false, display: 'excluded'");
      }
      else if (config.getConditionalStyle(columnName) != null) {
        getContentBuilder().appendln("")
            .appendln("setCellProps: value => {");

        Map<Integer, RBTableVisualizationConfiguration.Style> conditionalStyle = config.getConditionalStyle(columnName);
        for(Map.Entry<Integer,  RBTableVisualizationConfiguration.Style> style: conditionalStyle.entrySet()) {
          // Thresholds are tested in the map's iteration order and the first match returns, so
          // with keys 10 then 50 a value of 60 gets the style for 10.
          getContentBuilder().append("if (parseInt({value}.value, 10) >= ").append(style.getKey()).append(") ")
              .appendln("         return {")
              .append("           class:'cell-").append(style.getValue()).appendln("'")
              .appendln("         }");
        }
        getContentBuilder().append("          }");
      }
      getContentBuilder().append("}").append("},");
    }
    getContentBuilder().appendln("];").appendln("");

    getContentBuilder().append("export const tableData = [");
    for (RBTableRow tableRow: table.getBody()) {
      parentBuilder.doSwitch(tableRow);
    }
    getContentBuilder().appendln("];").appendln("");

    getContentBuilder().appendln("<DocusaurusMUIDataTable title={\""+config.getTitle()+"\"} data={tableData} columns={columns} />").appendln("");

    return table;
  }

  private String getFilterType(RBTableVisualizationConfiguration.FilterType filterType) {
    // Any constant other than the three listed falls through to "text"; the caller only passes
    // non-null values.
    switch(filterType) {
      case CHECKBOX: return "checkbox";
      case DROPDOWN: return "dropdown";
      case MULTISELECT: return "multiselect";
    }
    return "text"; // default
  }

  private boolean hasOnlyNumericData(String columnName, RBTable table) {
    int columnIndex = getColumnIndex(table, columnName);

    // Cells are collected separately so a column that fails part-way leaves nothing in
    // numericCells.
    Set<RBTableCell> tmpNumericCells = new HashSet<>();
    for (RBTableRow row : table.getBody()) {
      // Each row is assumed to have a cell at the header's index for this column.
      RBTableCell tableCell = row.getCells().get(columnIndex);
      String value = ((RBLiteral) tableCell.getValue()).getValue();
      // Check whether the value parses as a number; null and empty values are allowed
      tmpNumericCells.add(tableCell);
      // Null values skip parsing, and an empty string fails parsing but is tolerated, so "3.5", ""
      // and null still count as numeric while "abc" returns false.
      try {
        if (value != null) {
          Double.valueOf(value);
        }
      } catch (NumberFormatException e) {
        // If the data does not only consist of numeric values, use custom data type "text"
        if (!value.isEmpty()) {
          return false;
        }
      }
    }

    // We are OK - we can add the tmpNumericCells
    numericCells.addAll(tmpNumericCells);

    return true;
  }

  private int getColumnIndex(RBTable table, String columnName) {
    // Throws NoSuchElementException when no header cell has this name.
    RBTableCell link = table.getHeader().getCells().stream()
        .filter(c -> ((RBLiteral) c.getValue()).getValue().equals(columnName)).findAny().get();
    return table.getHeader().getCells().indexOf(link);
  }

  @Override
  public Object caseRBTableRow(RBTableRow tableRow) {
    // Every cell and every row is followed by a comma; JavaScript array literals accept the
    // trailing one.
    getContentBuilder().append("[");
    for (RBTableCell tableCell : tableRow.getCells()) {
      parentBuilder.doSwitch(tableCell);
      getContentBuilder().append(",");
    }
    getContentBuilder().appendln("],");
    return tableRow;
  }

  @Override
  public Object caseRBTableCell(RBTableCell tableCell) {
    String value = ((RBLiteral) tableCell.getValue()).getValue();
    if (value != null) {
      // Numeric cells are written bare; other values become double-quoted strings with backslashes
      // and quotes escaped, and null becomes an empty string.
      if (numericCells.contains(tableCell)) {
        // If this is only numeric data, we don't want any "" characters in the MUIDataTable component
        getContentBuilder().append(value);
      } else {
        getContentBuilder().append("\"")
            .append(value.replace("\\", "\\\\").replace("\"", "\\\""))
            .append("\"");
      }
    } else {
      getContentBuilder().append("\"\"");
    }
    return tableCell;
  }
}
