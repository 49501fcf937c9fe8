/*
 * Collects mutable per-table display settings: sortability, title, hidden columns, column links,
 * per-column filter types and per-column conditional styles keyed by threshold. Sortability
 * defaults to on and the title to empty. Conditional styles accumulate per column, while the other
 * settings are replaced by their setters.
 */
package at.weltatra.codeanalytics.rulebook.markdown.configuration;

import at.weltatra.codeanalytics.rulebook.api.IRBVisualizationConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class RBTableVisualizationConfiguration implements IRBVisualizationConfiguration {

    public enum Style {
        VERY_BAD,
        BAD,
        NEUTRAL,
        GOOD,
        VERY_GOOD
    }

    public enum FilterType {
        DROPDOWN,
        CHECKBOX,
        MULTISELECT
    }

    private boolean isSortable = true;
    private Map<String, String> linkedColumns = new HashMap<>();
    private String title = "";
    /**
     * Stays null until set; getHiddenColumns substitutes an empty set, so callers never receive
     * null.
     */
    private Set<String> hiddenColumns;
    private Map<String, TreeMap<Integer, Style>> conditionalStyle = new HashMap<>();
    private Map<String, FilterType> filterTypes = new HashMap<>();

    public boolean isSortable() {
        return isSortable;
    }

    public void setFilterType(String columnName, FilterType type) {
        filterTypes.put(columnName, type);
    }

    /**
     * Returns null for a column with no filter type; calling setFilterType again for the same
     * column replaces the earlier type.
     */
    public FilterType getFilterType(String columnName) {
        return filterTypes.get(columnName);
    }

    public void addLinkedColumn(String columnToLink, String columnWithLink) {
        linkedColumns.put(columnToLink, columnWithLink);
    }

    public Map<String, String> getLinkedColumns() {
        return linkedColumns;
    }

    public String getTitle() {
        return title;
    }

    public void setSortable(boolean isSortable) {
        this.isSortable = isSortable;
    }

    /**
     * Replaces the whole map; later addLinkedColumn calls write into the map passed here.
     */
    public void setLinkedColumns(Map<String, String> linkedColumns) {
        this.linkedColumns = linkedColumns;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHiddenColumns(Set<String> hiddenColumns) {
        this.hiddenColumns = hiddenColumns;
    }

    public Set<String> getHiddenColumns() {
        return hiddenColumns == null ? Collections.emptySet() : hiddenColumns;
    }

    /**
     * Each column's thresholds are kept in descending order, so adding 50 GOOD and then 80
     * VERY_GOOD iterates as 80 then 50. Adding the same threshold again replaces its style.
     */
    public void addConditionalFormat(String columnName, int greaterOrEqualThan, Style style) {
        conditionalStyle.computeIfAbsent(columnName, k -> new TreeMap<>(Collections.reverseOrder()))
                .put(greaterOrEqualThan, style);
    }

    /**
     * Returns null for a column with no conditional format.
     */
    public SortedMap<Integer, Style> getConditionalStyle(String columnName) {
        return conditionalStyle.get(columnName);
    }
}
