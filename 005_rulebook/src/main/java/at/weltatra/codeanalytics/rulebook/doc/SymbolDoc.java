/*
 * Mutable collection of what doc tags say about one symbol: name, parameters, unit, text, several
 * flags and an optional item list. Only the line number is fixed; everything else is set one field
 * at a time. isValidInlineComment and isValidParamComment decide whether enough was gathered to
 * count as a comment.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.ArrayList;
import java.util.List;

public class SymbolDoc {

    private final int lineNumber;

    private String param;

    private String paramParam;

    private String unit;

    private String text;

    private String symbol;

    private String symbolParam;

    private boolean suppress, inline;

    private boolean substitute;

    private boolean hideInSymbolTable;

    private List<ItemDoc> itemList;

    private boolean suppressInCondition;

    public SymbolDoc(int lineNumber) {
        // Symbol, unit and text start null, and all flags start false.
        this(null, null, null, lineNumber);
    }

    public SymbolDoc(String symbol, String unit, String text, int lineNumber) {
        this.symbol = symbol;
        this.unit = unit;
        this.text = text;
        this.lineNumber = lineNumber;
        this.hideInSymbolTable = false;
    }

    /**
     * Copies symbol, param, unit, text and line number, and takes the same item list reference.
     * Both docs then share one list, so addItem on either shows up in both.
     */
    public SymbolDoc(SymbolDoc other) {
        this.symbol = other.symbol;
        this.param = other.param;
        this.unit = other.unit;
        this.text = other.text;
        this.lineNumber = other.lineNumber;
        this.itemList = other.itemList;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolParam() {
        return symbolParam;
    }

    public void setSymbolParam(String symbolParam) {
        this.symbolParam = symbolParam;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setParamParam(String paramParam) {
        this.paramParam = paramParam;
    }

    public String getParamParam() {
        return paramParam;
    }

    public boolean isSuppress() {
        return suppress;
    }

    public void setSuppress(boolean flag) {
        this.suppress = flag;
    }

    public void setSuppressInCondition(boolean flag) {
        this.suppressInCondition = flag;
    }

    public boolean isSuppressInCondition() {
        return this.suppressInCondition;
    }

    public boolean isInline() {
        return inline;
    }

    public void setInline(boolean flag) {
        this.inline = flag;
    }

    public boolean isSubstitute() {
        return substitute;
    }

    public void setSubstitute(boolean value) {
        this.substitute = value;
    }

    /**
     * Returns a new array on each call, empty when no item was ever added, so callers need no null
     * check; the items themselves are shared.
     */
    public ItemDoc[] getItems() {
        if (itemList == null) {
            return new ItemDoc[0];
        }

        final ItemDoc[] items = new ItemDoc[itemList.size()];
        itemList.toArray(items);
        return items;
    }

    /**
     * Creates the list on the first item; from then on, the non-null list alone makes
     * isValidInlineComment true.
     */
    public void addItem(ItemDoc item) {
        if (itemList == null) {
            itemList = new ArrayList<ItemDoc>();
        }
        itemList.add(item);
    }

    @Override
    public String toString() {
        return "SymbolDoc [symbol=" + symbol + ", symbolParam=" + symbolParam
                + ", param=" + param + ", paramParam=" + paramParam
                + ", items=" + itemList + ", text = " + text + ", lineNumber=" + lineNumber
                + " substitute="+substitute+"]";
    }

    /**
     * True if substitute, inline or suppress is set, or if any of unit, text, symbol or the item
     * list is present. param, paramParam and symbolParam do not count here.
     */
    public boolean isValidInlineComment() {
        return substitute || inline || suppress || unit != null || text != null || 
                symbol != null || itemList != null;
    }

    /**
     * Needs a param plus either an inline-valid body or a paramParam. E.g. param "n" with only
     * paramParam "i" is valid, while param alone is not.
     */
    public boolean isValidParamComment() {
        return param != null && (isValidInlineComment() || paramParam != null);
    }

    public void setHideInSymbolTable(boolean b) {
        this.hideInSymbolTable = b;
    }

    public boolean hideInSymbolTable() {
        return this.hideInSymbolTable;
    }
}
