/*
 * Renders rule-book formulas whose right-hand side is a decision table as ODF tables, and
 * decision-table expressions as braced MathML tables. accept canonicalises the expression, builds
 * a DecisionTable into the instance field and, when a solver path is set and the table has two
 * dimensions, runs a Yices check whose results feed later document comments. caseRBFormula must
 * therefore follow accept for the same formula, since it reads that table to emit either a
 * row-and-column grid or one row per table entry. Cell styles are created once per instance in the
 * document's automatic styles, and their names are kept in static fields.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookToString;
import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentContentTable;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableCanonicalBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.Dimension;
import at.weltatra.codeanalytics.rulebook.dectab.TableCell;
import at.weltatra.codeanalytics.rulebook.dectab.TableCellComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.odftoolkit.odfdom.dom.element.style.StyleParagraphPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTableCellPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTextPropertiesElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableCellElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnGroupElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableHeaderRowsElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableRowElement;
import org.odftoolkit.odfdom.dom.style.OdfStyleFamily;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeAutomaticStyles;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DecisionTableBuilderFragmentAsTable extends DecisionTableBuilderFragment {
  /**
   * Decision table built by the last accept call; caseRBFormula and the rendering helpers read it,
   * so rendering a formula that was not accepted just before uses a stale or null table.
   */
  private DecisionTable table;

  /**
   * Holds the generated automatic-style names. The fields are static, so each new instance
   * overwrites the names with styles it registered in its own document.
   */
  static class Styles {
    static String headerCondition;
    static String headerExpression;
    static String middleCondition;
    static String middleExpression;
    static String bottomCondition;
    static String bottomExpression;

    static String conditionParagraph;

    static String table2header1;
    static String table2headerN;
    static String table2middle1;
    static String table2middleN;
    static String table2bottom1;
    static String table2bottomN;
  }

  /**
   * Shared by all instances: each solver-checked table gets the next number, which the generator
   * and caller use to tell runs apart.
   */
  private static int decisionTableCount = 0;
  private static Map<RBFormula,Integer> decisionTableMap = new HashMap<RBFormula,Integer>();
  /**
   * Solver output keyed by inconsistency id; read only while inconsitencies is non-null.
   */
  private Map<Integer,String> inconsitencyComments;
  private List<Inconsitency> inconsitencies;
  private String completenessComment;
  /**
   * Expression combination behind each inconsistency id, taken from the generator of the last
   * checked table.
   */
  private Map<Integer,List<RBExpression>> expressionCombinationByIndex;
  private String yicesProgramPath;

  /**
   * Registering styles here means every cell style exists before any table is rendered.
   */
  protected DecisionTableBuilderFragmentAsTable(OdfDocumentBuilder parent) {
    super(parent);
    fillStyles();
  }

  /**
   * A null path, the default, turns off solver checking in accept.
   */
  @Override
  public void setSMTSolverPath(String yicesProgramPath) {
    this.yicesProgramPath = yicesProgramPath;
  }

  /**
   * Builds and stores the table for any decision-table right-hand side, even when it then returns
   * false. Example: a table with one dimension whose symbol parameter is "decbracket" is built but
   * rejected, while the same table without that parameter is accepted.
   */
  @Override
  public boolean accept(RBFormula object) {
    RBExpression rhs = object.getRightHandSide();
    if ((rhs instanceof RBDecisionTableExpression)) {
      RBDecisionTableExpression expr = (RBDecisionTableExpression) rhs;
      // Canonicalising first gives DecisionTableBuilder the normalised form it builds dimensions
      // from.
      expr = new DecisionTableCanonicalBuilder().build(expr);
      DecisionTableBuilder builder = new DecisionTableBuilder();
      table = builder.build(expr);
      // Reset so verification comments from an earlier formula are not attached to this one.
      completenessComment = null;
      inconsitencies = null;
      // Only tables with exactly two dimensions are passed to the solver; this runs before the
      // decbracket check, so a rejected formula can still be checked and numbered.
      if (yicesProgramPath != null && table.getDimensions().size() == 2) {
        // The pre-increment value is the index, so the first checked table gets 0 and the next 1.
        int oldIndex = decisionTableCount;
        //index key in map just to number the different selectively verified decision tables in the document
        decisionTableCount++;
        decisionTableMap.put(object,oldIndex);
        YicesGenerator generator = new YicesGenerator();
        generator.generate(table,oldIndex);
        expressionCombinationByIndex  = generator.getExpressionCombinationByIndex();
        System.out.println("[run " + yicesProgramPath+ "]");
        YicesCaller yicesCaller = new YicesCaller(yicesProgramPath);
        yicesCaller.callYices(oldIndex);
        // All three results come from the single callYices run for this index and are later turned
        // into document comments.
        inconsitencyComments = yicesCaller.getInconsitencyComments();
        inconsitencies  = yicesCaller.getInconsitencies();
        completenessComment = yicesCaller.getCompletenessComment();
      }
      if (object.getLeftHandSide().getRefersTo() != null) {
        RBSymbol sy = object.getLeftHandSide().getRefersTo();
        if ("decbracket".equals(sy.getSymbolParam())) {
          return false;
        }
      }
      // A table with no dimensions is rejected.
      return table.getDimensions().size() >= 1;
    }
    return false;
  }

  /**
   * Border arguments are top, bottom, left, right; bold marks the outer frame and the header line,
   * gray marks inner separators, and the empty string leaves a side without a border.
   */
  private void fillStyles() {
    String bold = "0.014in solid #000000";
    String gray = "0.0069in solid #999999";
    String none = "";

    // One-dimensional layout: condition columns get a gray right edge, and the expression column
    // gets a bold left edge that sets it apart from the conditions.
    Styles.headerCondition = addCellStyle(bold, bold, none, gray);
    Styles.headerExpression = addCellStyle(bold, bold, bold, none);
    Styles.middleCondition = addCellStyle(none, none, none, gray);
    Styles.middleExpression = addCellStyle(none, none, bold, none);
    Styles.bottomCondition = addCellStyle(none, bold, none, gray);
    Styles.bottomExpression = addCellStyle(none, bold, bold, none);

    // Two-dimensional layout: the first column holds row labels and gets a bold right edge; the
    // other cells are split by gray lines.
    Styles.table2header1 = addCellStyle(bold, bold, gray, bold);
    Styles.table2headerN = addCellStyle(bold, bold, none, gray);
    Styles.table2middle1 = addCellStyle(none, gray, gray, bold);
    Styles.table2middleN = addCellStyle(none, gray, none, gray);
    Styles.table2bottom1 = addCellStyle(gray, bold, gray, bold);
    Styles.table2bottomN = addCellStyle(gray, bold, none, gray);

    OdfOfficeAutomaticStyles documentStyles =
        getBuilder().getFileDom().getAutomaticStyles();

    // Paragraph style for plain-text cells: math font plus right alignment.
    OdfStyle cellStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);

    StyleTextPropertiesElement cambriaMath =
        new StyleTextPropertiesElement(getBuilder().getFileDom());
    cambriaMath.setStyleFontNameAttribute("Cambria Math");
    cambriaMath.setStyleFontNameAsianAttribute("Cambria Math");
    cambriaMath.setStyleFontNameComplexAttribute("Cambria Math");
    cellStyle.appendChild(cambriaMath);

    StyleParagraphPropertiesElement center =
        new StyleParagraphPropertiesElement(getBuilder().getFileDom());
    center.setFoTextAlignAttribute("right");
    cellStyle.appendChild(center);

    documentStyles.appendChild(cellStyle);

    // The name is generated by newStyle, so it is read back after the style is built.
    Styles.conditionParagraph = cellStyle.getStyleNameAttribute();
  }

  /**
   * Registers one table-cell style with the given borders and fixed padding in the document's
   * automatic styles and returns its generated name for use with setStyleName.
   */
  private String addCellStyle(String top, String bottom, String left, String right) {
    OdfOfficeAutomaticStyles documentStyles =
        getBuilder().getFileDom().getAutomaticStyles();
    OdfStyle style = documentStyles.newStyle(OdfStyleFamily.TableCell);

    StyleTableCellPropertiesElement cellProperties =
        new StyleTableCellPropertiesElement(getBuilder().getFileDom());

    cellProperties.setFoBorderTopAttribute(top);
    cellProperties.setFoBorderBottomAttribute(bottom);
    cellProperties.setFoBorderLeftAttribute(left);
    cellProperties.setFoBorderRightAttribute(right);

    cellProperties.setFoPaddingTopAttribute("0.075in");
    cellProperties.setFoPaddingLeftAttribute("0.09in");
    cellProperties.setFoPaddingBottomAttribute("0.075in");
    cellProperties.setFoPaddingRightAttribute("0.09in");

    style.appendChild(cellProperties);

    documentStyles.appendChild(style);

    return style.getStyleNameAttribute();
  }


  /**
   * Builds a MathML table with one row per entry and an empty row between each pair, wrapped in an
   * opening brace. Example: three entries yield five rows, entry, blank, entry, blank, entry.
   */
  @Override
  public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
    List<Element> rowList = new ArrayList<Element>();

    // False only before the first entry, so no blank row leads the table.
    boolean separator = false;
    for (RBDecisionTableEntry e : object.getEntries()) {
      if (separator) {
        rowList.add(math().tableRow(math().var(""), math().var("")));
      } else
        separator = true;
      Element row = (Element) doSwitch(e);
      rowList.add(row);
    }

    Element[] rows = new Element[rowList.size()];
    rowList.toArray(rows);

    return math().fenced(math().table(rows), '{');
  }

  /**
   * Produces one MathML row of expression then condition; a missing expression becomes an empty
   * variable and a missing condition shows as "default".
   */
  @Override
  public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
    Element expr = null;
    if (object.getExpression() != null)
      expr = (Element) doSwitch(object.getExpression());
    if (expr == null)
      expr = math().var("");

    Element cond = math().var("default");
    if (object.getCondition() != null) {
      cond = (Element) doSwitch(object.getCondition());
      // With condition styling on, the condition is bracketed by two marker variables, which later
      // styling can locate.
      if (useConditionStyle()) {
        cond = math().row(math().var("S9999"), cond, math().var("E9999"));
      }
    }
    return math().tableRow(expr, cond);
  }

  /**
   * The empty paragraph after the table separates it from following content.
   */
  @Override
  public Object caseRBFormula(RBFormula object) {
    Object result = null;
    if (renderAsTwoDimensionalTable(object)) {
      result = caseRBFormulaTwoDimensions(object);
    } else {
      result = caseRBFormulaOneDimension(object);
    }
    getBuilder().odfTextParagraph("");
    return result;
  }

  /**
   * A grid is used only when the table has exactly two dimensions and the left-hand symbol carries
   * the parameter "dectab2"; any other table is drawn one row per entry.
   */
  private boolean renderAsTwoDimensionalTable(RBFormula f) {
    if (table.getDimensions().size() != 2)
      return false;

    if (f.getLeftHandSide().getRefersTo() != null) {
      RBSymbol sy = f.getLeftHandSide().getRefersTo();
      return "dectab2".equals(sy.getSymbolParam());
    } else
      return false;
  }

  /**
   * Sorting of the one-row-per-entry layout is opt-in through the symbol parameter "sorted".
   */
  private boolean isOneDimensionalTableSorted(RBFormula f) {
    if (f.getLeftHandSide().getRefersTo() != null) {
      RBSymbol sy = f.getLeftHandSide().getRefersTo();
      return "sorted".equals(sy.getSymbolParam());
    } else
      return false;
  }

  /**
   * Draws a grid: the first dimension gives the columns and the second the rows, with the
   * left-hand side in the corner. Example: three column values and two row values give four column
   * elements, a header of four cells and two body rows of four cells, with row 1 using the bottom
   * styles.
   */
  private Object caseRBFormulaTwoDimensions(RBFormula object) {
    insertIndexRanges(object);

    List<Dimension> columnSymbols = table.getDimensions();

    Dimension columnDim = columnSymbols.get(0);
    Dimension rowDim = columnSymbols.get(1);

    TableTableElement tableElement = new TableTableElement(getBuilder().getFileDom());
    // The identifier is both the table's xml id and the parent key that every sub-entry below is
    // filed under.
    tableElement.setXmlIdAttribute(getTableIdentifier(object));
    getDocumentEdit().appendChild(tableElement);
    String variableName = object.getLeftHandSide().getSymbolName().getIdentifier();
    addObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object));

    TableTableColumnGroupElement tableColumns =
        new TableTableColumnGroupElement(getBuilder().getFileDom());
    // Uses <= so one more column than there are column values is made, for the row-label column.
    for (int i = 0; i <= columnDim.size(); i++) {
      TableTableColumnElement column = new TableTableColumnElement(getBuilder().getFileDom());
      tableColumns.appendChild(column);
    }
    tableElement.appendChild(tableColumns);

    TableTableHeaderRowsElement headerRows =
        new TableTableHeaderRowsElement(getBuilder().getFileDom());
    tableElement.appendChild(headerRows);

    TableTableRowElement header = new TableTableRowElement(getBuilder().getFileDom());
    headerRows.appendChild(header);

    TableTableCellElement cell = null;

    // Corner cell: the formula's left-hand side.
    cell = new TableTableCellElement(getBuilder().getFileDom());
    cell.setStyleName(Styles.table2header1);
    String contentPath = getBuilder().insertInFormulaStyle(object.getLeftHandSide(), cell);
    appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);
    header.appendChild(cell);

    columnDim.getSortedList();

    // Header cells follow sorted order; a null value is shown as "-".
    List<RBExpression> sortedColumnDim = columnDim.getSortedList();
    for (int i = 0; i < sortedColumnDim.size(); i++) {
      cell = new TableTableCellElement(getBuilder().getFileDom());
      cell.setStyleName(Styles.table2headerN);
      if (i < columnDim.size()) {
        RBExpression e = sortedColumnDim.get(i);
        if (e != null) {
          contentPath = getBuilder().insertInFormulaStyle(e, cell);
          appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);
        } else {
          OdfTextParagraph cellText = getBuilder().createOdfTextParagraph("-");
          cellText.setStyleName(Styles.conditionParagraph);
          cell.appendChild(cellText);
        }
      }
      header.appendChild(cell);
    }


    List<RBExpression> sortedRowDim = rowDim.getSortedList();
    // The row whose index equals last gets the bottom border styles, which close the table.
    int last = rowDim.size() - 1;
    for (int row = 0; row < sortedRowDim.size(); row++) {
      TableTableRowElement rowElement = new TableTableRowElement(getBuilder().getFileDom());
      tableElement.appendChild(rowElement);

      cell = new TableTableCellElement(getBuilder().getFileDom());
      String style = (row == last) ? Styles.table2bottom1 : Styles.table2middle1;
      cell.setStyleName(style);
      // Row label cell; a null value is shown as "-".
      if (row < rowDim.size()) {
        RBExpression e = sortedRowDim.get(row);
        if (e != null) {
          contentPath = getBuilder().insertInFormulaStyle(e, cell);
          appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);
        } else {
          OdfTextParagraph cellText = getBuilder().createOdfTextParagraph("-");
          cellText.setStyleName(Styles.conditionParagraph);
          cell.appendChild(cellText);
        }
      }
      rowElement.appendChild(cell);

      for (int column = 0; column < columnDim.size(); column++) {
        cell = new TableTableCellElement(getBuilder().getFileDom());
        style = (row == last) ? Styles.table2bottomN : Styles.table2middleN;
        cell.setStyleName(style);
        // Sorted positions are mapped back to the table's own indexes, so each cell lines up with
        // its headers; a missing entry is shown as "-".
        TableCell value =
            table.getEntry(columnDim.getSortedIndex(column), rowDim.getSortedIndex(row));
        if (value != null) {
          contentPath = getBuilder().insertInFormulaStyle(value.getExpression(), cell);
          appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);
        } else {
          OdfTextParagraph cellText = getBuilder().createOdfTextParagraph("-");
          cellText.setStyleName(Styles.conditionParagraph);
          cell.appendChild(cellText);
        }
        rowElement.appendChild(cell);
      }

    }

    // Verification comments go after the table; they exist only when the solver ran in accept.
    insertOptionalVerificationErrors();
    return null;
  }

  /**
   * Prefers the equation key and falls back to the left-hand identifier when the key is null.
   */
  private String getTableIdentifier(RBFormula object) {
    String identifier = object.getEquationKey();
    if (identifier == null) {
      identifier = object.getLeftHandSide().getSymbolName().getIdentifier();
    }

    return identifier;
  }

  /**
   * Adds the completeness comment when it is non-empty, then one comment per inconsistency. Each
   * reads four spaces, the solver text for the inconsistency id, " Combination: ", then the
   * expressions in parentheses. Example: text T for expressions a and b gives "    T Combination:
   * (a, b)".
   */
  private void insertOptionalVerificationErrors() {
    if (completenessComment != null && completenessComment.length() != 0) {
      getDocumentEdit().insertComment(completenessComment);
    }
    StringBuffer sb = null;
    if (inconsitencies != null && inconsitencies.size()!=0) {
     for (Inconsitency incons : inconsitencies) {
       // A fresh buffer for each inconsistency keeps each comment separate.
       sb = new StringBuffer("    ");
       int id = incons.getId();
       sb.append(inconsitencyComments.get(id));
       sb.append(" Combination: ");
       List<RBExpression> exprs = expressionCombinationByIndex.get(id);
      getDocumentEdit().insertComment(createStringOfExpressionList(sb,exprs));
     }
    }
  }

  /**
   * Appends the expressions to sb, converted with RuleBookToString, inside parentheses and
   * separated by ", "; an empty list gives "()".
   */
  private String createStringOfExpressionList(StringBuffer sb, List<RBExpression> expressions) {
    sb.append("(");
    RuleBookToString toString = new RuleBookToString();
      for(int i=0;i<expressions.size();i++) {
        RBExpression expr = expressions.get(i);
        sb.append(toString.doSwitch(expr));
        if (i < expressions.size() - 1)
          sb.append(", ");
      }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Draws one row per table entry: a condition column for each dimension, then the expression
   * column headed by the left-hand side.
   */
  public Object caseRBFormulaOneDimension(RBFormula object) {
    insertIndexRanges(object);

    // One column per dimension plus the expression column.
    int columnCount = table.getDimensions().size() + 1;

    List<Dimension> columnSymbols = table.getDimensions();
    // Reversed in place, so the last dimension is shown leftmost; the comparator below receives
    // both the table's list and this display order.
    Collections.reverse(columnSymbols);

    TableTableElement tableElement = new TableTableElement(getBuilder().getFileDom());
    tableElement.setXmlIdAttribute(getTableIdentifier(object));
    getDocumentEdit().appendChild(tableElement);
    String variableName = object.getLeftHandSide().getSymbolName().getIdentifier();
    addObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object));

    TableTableColumnGroupElement tableColumns =
        new TableTableColumnGroupElement(getBuilder().getFileDom());
    for (int i = 0; i < columnCount; i++) {
      TableTableColumnElement column = new TableTableColumnElement(getBuilder().getFileDom());
      tableColumns.appendChild(column);
    }
    tableElement.appendChild(tableColumns);

    TableTableHeaderRowsElement headerRows =
        new TableTableHeaderRowsElement(getBuilder().getFileDom());
    tableElement.appendChild(headerRows);

    TableTableRowElement headerRow = new TableTableRowElement(getBuilder().getFileDom());
    headerRows.appendChild(headerRow);

    TableTableCellElement cell = null;

    String contentPath = null;
    // A header cell is added only for a dimension with a symbol; cells for dimensions without one
    // are built but never appended.
    for (Dimension d : columnSymbols) {
      cell = new TableTableCellElement(getBuilder().getFileDom());
      cell.setStyleName(Styles.headerCondition);
      if (d.getSymbol() != null) {
        contentPath = getBuilder().insertInFormulaStyle(d.getSymbol(), cell);
        appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);

        headerRow.appendChild(cell);
      }
    }

    cell = new TableTableCellElement(getBuilder().getFileDom());
    cell.setStyleName(Styles.headerExpression);
    contentPath = getBuilder().insertInFormulaStyle(object.getLeftHandSide(), cell);
    appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);
    headerRow.appendChild(cell);

    // Entries are copied into a new list so that sorting reorders only this list.
    List<TableCell> orderedEntries = new ArrayList<TableCell>();
    orderedEntries.addAll(table.getEntries());
    TableCellComparator comparator = new TableCellComparator();
    comparator.initIndirectionTable(table.getDimensions(), columnSymbols);
    if (isOneDimensionalTableSorted(object)) {
      Collections.sort(orderedEntries, comparator);
    }

    // Identity with the final entry picks the bottom border styles; with no entries it stays null
    // and no rows are drawn.
    TableCell last = null;
    if (1 <= orderedEntries.size())
      last = orderedEntries.get(orderedEntries.size() - 1);
    for (TableCell entry : orderedEntries) {
      TableTableRowElement row = new TableTableRowElement(getBuilder().getFileDom());
      tableElement.appendChild(row);

      for (Dimension dim : columnSymbols) {
        TableTableCellElement rowCell = new TableTableCellElement(getBuilder().getFileDom());
        String styleName = (entry == last) ? Styles.bottomCondition : Styles.middleCondition;
        rowCell.setStyleName(styleName);
        // A condition that fits the dimension symbol's binary text form is written as plain text;
        // otherwise a missing value prints "-", a literal prints its string, and anything else is
        // embedded as a formula.
        RBExpression valueOfSymbol = entry.getLiteralOrCondition(dim);
        String text;
        BinaryExpressionStringBuilder w = new BinaryExpressionStringBuilder(dim.getSymbol());
        if (w.build(valueOfSymbol)) {
          text = w.getResult();
          OdfTextParagraph cellText = getBuilder().createOdfTextParagraph(text);
          cellText.setStyleName(Styles.conditionParagraph);
          rowCell.appendChild(cellText);
        } else if (valueOfSymbol == null || (valueOfSymbol instanceof RBLiteral)) {
          text = "-";
          if (valueOfSymbol != null)
            text = RuleBook.toString(valueOfSymbol);
          OdfTextParagraph cellText = getBuilder().createOdfTextParagraph(text);
          cellText.setStyleName(Styles.conditionParagraph);
          rowCell.appendChild(cellText);
        } else {
          contentPath = getBuilder().insertInFormulaStyle(valueOfSymbol, rowCell);
          appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);
        }
        row.appendChild(rowCell);
      }

      // Last cell of each row: the entry's resulting expression, with a bold left edge.
      TableTableCellElement exprCell = new TableTableCellElement(getBuilder().getFileDom());
      String styleName = (entry == last) ? Styles.bottomExpression : Styles.middleExpression;
      exprCell.setStyleName(styleName);
      contentPath = getBuilder().insertInFormulaStyle(entry.getExpression(), exprCell);
      appendToObjectTableEntry(variableName, object.getEquationKey(), getTableIdentifier(object), contentPath);
      row.appendChild(exprCell);
    }

    insertOptionalVerificationErrors();
    return null;
  }

  /**
   * Writes the formula's index range as a separate comma-separated formula before the table; does
   * nothing when the range is empty.
   */
  private void insertIndexRanges(RBFormula object) {
    if (object.getIndexRange().isEmpty())
      return;

    // A new document and factory give the index elements a document of their own, apart from the
    // formula being built.
    Document formulaDoc = getDocumentEdit().getBuider().newDocument();
    MathMLFactory math = MathML.newFactory(formulaDoc);
    Element root = math.createRoot();

    // The builder's factory is swapped so that doSwitch creates nodes in formulaDoc; the previous
    // factory is restored at the end for later rendering.
    MathMLFactory oldMath = getBuilder().setMathMLFactory(math);

    Element[] indexElements = new Element[object.getIndexRange().size()];
    for (int i = 0; i < indexElements.length; i++)
      indexElements[i] = (Element) doSwitch((RBElement) object.getIndexRange().get(i));

    Element index = math.row(indexElements, ",");
    root.appendChild(index);

    getDocumentEdit().insertAndAppendFormula(formulaDoc);

    getBuilder().setMathMLFactory(oldMath);
  }

  /**
   * Records a rendered cell's content path under the table's entry; does nothing when there is no
   * object table.
   */
  private void appendToObjectTableEntry(String variableName, String formulaKey, String parentEntryIdentifier, String contentPath) {
    IOdfDocumentContentTable objectTable = getObjectTable();
    if (objectTable == null)
      return;
    objectTable.addFormulaAsSubEntry(variableName, formulaKey, parentEntryIdentifier, contentPath);
  }

  /**
   * Registers the table itself, by its internal path, in the object table; does nothing when there
   * is no object table.
   */
  private void addObjectTableEntry(String variableName, String formulaKey, String internalPath) {
    IOdfDocumentContentTable objectTable = getObjectTable();
    if (objectTable == null)
      return;
    objectTable.addContentOfFormula(variableName, internalPath, formulaKey);
  }
}
