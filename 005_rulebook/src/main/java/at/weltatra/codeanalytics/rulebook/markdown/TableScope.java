/*
 * Carries a table visualization configuration as a documentation scope. Static methods report
 * whether a table scope is open and which configuration the current one holds, looking it up by
 * class through SingleInstanceDocumentationScope.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.markdown.configuration.RBTableVisualizationConfiguration;

public class TableScope extends SingleInstanceDocumentationScope<TableScope> {

    private final RBTableVisualizationConfiguration configuration;

    protected TableScope(RBTableVisualizationConfiguration configuration) {
        this.configuration = configuration;
    }

    public static TableScope create(RBTableVisualizationConfiguration configuration) {
        return new TableScope(configuration);
    }


    public static boolean isOpen() {
        return isOpen(TableScope.class);
    }

    /**
     * Returns null when no table scope is current, so callers must handle a missing configuration.
     */
    public static RBTableVisualizationConfiguration getConfiguration() {
        TableScope tableScope = getCurrentScope(TableScope.class);
        if (tableScope == null) {
            return null;
        }
        return tableScope.configuration;
    }
}
