/*
 * Settings for symbol-table output; SymbolTableMerger reads only the three MERGE_ values.
 */
package at.weltatra.codeanalytics.rulebook.odf;

public enum SymbolTableOption {
    NO_SYMBOLS,
    ALL_SYMBOLS,
    MERGE_SYMBOL,
    MERGE_SYMBOL_AND_UNIT,
    MERGE_SYMBOL_AND_UNIT_AND_DESCRIPTION,
    DISPLAY_VARIABLE_COLUMN,
    DISPLAY_UNIT_COLUMN,
    DISPLAY_DEFAULT_COLUMNS,
}
