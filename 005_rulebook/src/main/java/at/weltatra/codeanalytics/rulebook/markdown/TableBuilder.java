/*
 * Renders rulebook AST nodes as Markdown table text: symbol lists, decision-table formulas, plain
 * tables and their rows and cells. Each case method writes pipe-delimited text straight into the
 * parent builder's shared content buffer and hands nested nodes back to the parent's doSwitch.
 * Output order therefore follows call order, and a row is finished only once its closing pipe is
 * appended. Decision-table formulas are first brought to canonical form and expanded into a
 * DecisionTable. They are then printed with one column per dimension, in reverse dimension order,
 * plus a final result column.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableCanonicalBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.Dimension;
import at.weltatra.codeanalytics.rulebook.dectab.TableCell;
import at.weltatra.codeanalytics.rulebook.dectab.TableCellComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.text.TextStringBuilder;

public class TableBuilder extends RulebookSwitch<Object> {

    /**
     * Owns the output buffer and dispatches nested nodes; every write goes through its content
     * builder, so this builder keeps no text of its own.
     */
    private MarkdownBuilder parentBuilder;

    public TableBuilder(MarkdownBuilder parentBuilder) {
        this.parentBuilder = parentBuilder;
    }

    public TextStringBuilder getContentBuilder() {
        return parentBuilder.getContentBuilder();
    }

    /**
     * Writes one symbol row as name, unit, then all values followed by the description. Values and
     * description share the third cell, which matches the three-caption header "Symbol | Unit |
     * Description". A null or empty unit or description leaves its part blank but keeps the pipes,
     * so the column count stays fixed.
     */
    @Override
    public Object caseRBSymbol(RBSymbol symbol) {
        String symbolString = getSymbolNameString(symbol.getSymbolName());

        final String unit = symbol.getUnit().getUnitString();
        final String description = symbol.getDescription();
        getContentBuilder().append("|").append(symbolString).append("|");

        if (unit != null && !unit.isEmpty()) {
            getContentBuilder().append(unit);
        }
        getContentBuilder().append("|");

        // Values are written one after another before the description, with no separator added
        // here.
        for (RBSymbolValue symbolValue : symbol.getValues()) {
            parentBuilder.doSwitch(symbolValue);
        }

        if (description != null && !description.isEmpty()) {
            getContentBuilder().append(description);
        }
        getContentBuilder().appendln("|");
        return symbol;
    }

    /**
     * Formats a value as its name followed by its encoding in parentheses; for example, name
     * "high" with encoding "2" gives "high (2)".
     */
    @Override
    public Object caseRBSymbolValue(RBSymbolValue symbolValue) {
        getContentBuilder().append(symbolValue.getName()).append(" (").append(symbolValue.getEncoding()).append(")");
        return symbolValue;
    }


    /**
     * Only formulas whose right-hand side is a decision-table expression produce output; any other
     * formula returns without writing anything. The table is wrapped in a div with class
     * functionaldoc, and blank lines around the tags keep the table a separate Markdown block.
     */
    @Override
    public Object caseRBFormula(RBFormula formula) {

        if (isDecisionTableStyle(formula)) {
            getContentBuilder().appendln("");
            getContentBuilder().appendln("<div class=\"functionaldoc\">");
            getContentBuilder().appendln("");
            caseRBFormulaAsDecisionTable(formula);
            getContentBuilder().appendln("");
            getContentBuilder().appendln("</div>");
            getContentBuilder().appendln("");
        }

        return formula;
    }

    /**
     * Precondition: the right-hand side is an RBDecisionTableExpression, as checked by
     * isDecisionTableStyle; otherwise the cast throws ClassCastException.
     */
    private void caseRBFormulaAsDecisionTable(RBFormula formula) {
        RBDecisionTableExpression expr = (RBDecisionTableExpression) formula.getRightHandSide();
        // The expression is made canonical before DecisionTableBuilder expands it into cells.
        expr = new DecisionTableCanonicalBuilder().build(expr);
        DecisionTableBuilder builder = new DecisionTableBuilder();
        DecisionTable table = builder.build(expr);

        List<Dimension> columnSymbols = table.getDimensions();

        // Reversing puts the last dimension in the first column; the captions, the cell loop and
        // the comparator all use this reversed list.
        Collections.reverse(columnSymbols);
        List<String> headerCaptions = columnSymbols.stream().map(d -> getSymbolNameString(d.getSymbol().getSymbolName())).collect(Collectors.toList());

        getContentBuilder().appendln("");
        // Writes the dimension captions directly into the buffer without a separator row. The
        // formula's left-hand side is then rendered as the last caption, and the closing pipe ends
        // the header.
        String tableHeader = createTableHeaderCaptionRow(false, headerCaptions);
        getContentBuilder().append(tableHeader);
        parentBuilder.doSwitch(formula.getLeftHandSide());
        getContentBuilder().appendln("|");
        // Adds one extra column for the result; with two dimensions the row is "| :- | :- | :- |".
        String tableHeaderSeparationRow = createTableHeaderSeparationRow(headerCaptions.size() + 1);
        getContentBuilder().appendln(tableHeaderSeparationRow);

        // Sorting works on this copy, so the table's own entry list keeps its order.
        List<TableCell> orderedEntries = new ArrayList<>(table.getEntries());

        TableCellComparator comparator = new TableCellComparator();
        // The comparator is given both the table's dimension list and the display column order; it
        // is used only when sorting applies.
        comparator.initIndirectionTable(table.getDimensions(), columnSymbols);

        // Without the "sorted" parameter, rows keep the order returned by table.getEntries().
        if (isOneDimensionalTableSorted(formula)) {
            Collections.sort(orderedEntries, comparator);
        }

        for (TableCell entry : orderedEntries) {
            getContentBuilder().append("|");
            for (Dimension dim : columnSymbols) {
                RBExpression valueOfSymbol = entry.getLiteralOrCondition(dim);
                // A dimension with no literal or condition in this cell prints " - ", so every row
                // keeps the header's column count.
                if (valueOfSymbol == null) {
                    getContentBuilder().append(" - ");
                } else {
                    parentBuilder.doSwitch(valueOfSymbol);
                }
                getContentBuilder().append("|");
            }

            // The cell's result expression fills the last column, followed by the closing pipe and
            // a line break.
            parentBuilder.doSwitch(entry.getExpression());
            getContentBuilder().append("|").appendln("");
        }

        getContentBuilder().appendln("");
    }

    /**
     * Prints the entries as they stand, with "|" and a line break between entries, none before the
     * first, and one final line break. With three entries the output is entry, "|\n", entry,
     * "|\n", entry, "\n".
     */
    @Override
    public Object caseRBDecisionTableExpression(RBDecisionTableExpression decisionTableExpression) {
        // TODO use canonical decision table and print more beautifully

        boolean first = true;
        for (RBDecisionTableEntry tableEntry : decisionTableExpression.getEntries()) {
            if (!first) {
                getContentBuilder().appendln("|");
            } else {
                first = false;
            }
            parentBuilder.doSwitch(tableEntry);
        }

        getContentBuilder().appendln("");

        return decisionTableExpression;
    }


    /**
     * Writes " | expression | condition | " with no line break; the enclosing expression adds
     * separators between entries.
     */
    @Override
    public Object caseRBDecisionTableEntry(RBDecisionTableEntry decisionTableEntry) {
        getContentBuilder().append(" | ");
        parentBuilder.doSwitch(decisionTableEntry.getExpression());
        getContentBuilder().append(" | ");
        parentBuilder.doSwitch(decisionTableEntry.getCondition());
        getContentBuilder().append(" | ");
        return decisionTableEntry;
    }

    /**
     * Without a scope, the whole rule book's symbol table is rendered through the parent. With a
     * scope, symbols appear only while a section scope is open, under a header with a separator
     * row. Otherwise nothing is written.
     */
    @Override
    public Object caseRBTableOfSymbols(RBTableOfSymbols tableOfSymbols) {

        // $ [ <table-scope> ]
        if (tableOfSymbols.getScope() == null) {
            // no scope = complete symbol table
            parentBuilder.doSwitch(DocumentScope.getCurrentScope().getRuleBook().getSymbols());
        } else if (SectionScope.isOpen()) {
            // a section
            String tableHeader = createTableHeader(true, "Symbol", "Unit", "Description");
            getContentBuilder().append(tableHeader);

            for (RBSymbol symbol : SectionScope.getSection().getSymbols()) {
                parentBuilder.doSwitch(symbol);
            }
        }

        return tableOfSymbols;
    }

    /**
     * Header cells are bolded, and one "| :- " is collected per header cell in the same loop, so
     * the separator always has the header's width. For example, two header cells give "| :- | :-
     * |".
     */
    @Override
    public Object caseRBTable(RBTable table) {

        getContentBuilder().appendln("");

        StringBuilder headerUnderlineRowBuilder = new StringBuilder();

        for (RBTableCell tableCell : table.getHeader().getCells()) {
            getContentBuilder().append("| **");
            parentBuilder.doSwitch(tableCell.getValue());
            getContentBuilder().append("** ");
            headerUnderlineRowBuilder.append("| :- ");
        }

        getContentBuilder().appendln("|").append(headerUnderlineRowBuilder.toString()).appendln("|");

        for (RBTableRow tableRow : table.getBody()) {
            parentBuilder.doSwitch(tableRow);
        }

        getContentBuilder().appendln("");
        return table;
    }

    /**
     * Each cell writes its own opening pipe; the row adds the final pipe and a line break, so n
     * cells give n+1 pipes.
     */
    @Override
    public Object caseRBTableRow(RBTableRow tableRow) {

        for (RBTableCell tableCell : tableRow.getCells()) {
            parentBuilder.doSwitch(tableCell);
        }

        getContentBuilder().appendln("|");
        return tableRow;
    }

    @Override
    public Object caseRBTableCell(RBTableCell tableCell) {
        getContentBuilder().append("|");
        parentBuilder.doSwitch(tableCell.getValue());
        return tableCell;
    }

    /**
     * Writes the three-column header with its separator row, then one row per entry, with no
     * surrounding blank lines.
     */
    @Override
    public Object caseRBSymbolTable(RBSymbolTable symbolTable) {
        String tableHeader = createTableHeader(true, "Symbol", "Unit", "Description");
        getContentBuilder().append(tableHeader);

        for (RBSymbol symbol : symbolTable.getEntries()) {
            parentBuilder.doSwitch(symbol);
        }
        return symbolTable;
    }


    /**
     * Escapes underscores with a backslash unless the subscript option is on, so "max_speed"
     * becomes "max\_speed" and is not read as Markdown emphasis.
     */
    private String getSymbolNameString(RBSymbolName symbolName) {
        String symbolString = symbolName.getSymbolString();
        if (!parentBuilder.getMarkdownBuilderOptions().useSubscriptInIdentifier()) {
            if (symbolString.contains("_")) {
                symbolString = symbolString.replace("_", "\\_");
            }
        }
        return symbolString;
    }

    /**
     * Returns true only when the left-hand side refers to a symbol whose parameter equals
     * "sorted"; a missing reference, a null parameter or any other value gives false.
     */
    private boolean isOneDimensionalTableSorted(RBFormula f) {
        if (f.getLeftHandSide().getRefersTo() != null) {
            RBSymbol sy = f.getLeftHandSide().getRefersTo();
            return "sorted".equals(sy.getSymbolParam());
        }
        return false;
    }

    private boolean isDecisionTableStyle(RBFormula object) {
        return object.getRightHandSide() instanceof RBDecisionTableExpression;
    }

    /**
     * Writes a line break, an opening pipe and each caption followed by a pipe directly into the
     * buffer. When asked, it also writes a line break and a separator row of the same width. The
     * returned string is built from an untouched StringBuilder and is empty. Without the separator
     * row the header line stays open, so a caller can append more captions.
     */
    private String createTableHeaderCaptionRow(boolean includeSeparationRow, List<String> columnCaptions) {
        StringBuilder out = new StringBuilder();

        getContentBuilder().appendln("").append("|");

        for (String columnCaption : columnCaptions) {
            getContentBuilder().append(columnCaption).append("|");
        }

        if (includeSeparationRow) {
            getContentBuilder().appendln("").appendln(createTableHeaderSeparationRow(columnCaptions.size()));
        }

        return out.toString();
    }

    /**
     * Collects the varargs captions into a list and delegates to createTableHeaderCaptionRow.
     */
    private String createTableHeader(boolean includeSeparationRow, String... columnCaptions) {
        List<String> columnCaptionsList = new ArrayList<>();
        Collections.addAll(columnCaptionsList, columnCaptions);

        return createTableHeaderCaptionRow(includeSeparationRow, columnCaptionsList);
    }

    /**
     * Repeats "| :- " columnCount times and closes with a pipe; 3 gives "| :- | :- | :- |", and 0
     * gives just "|".
     */
    private String createTableHeaderSeparationRow(int columnCount) {
        return String.join("", Collections.nCopies(columnCount, "| :- ")) + "|";
    }
}
