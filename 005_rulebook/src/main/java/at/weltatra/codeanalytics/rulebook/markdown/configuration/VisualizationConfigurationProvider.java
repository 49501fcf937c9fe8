/*
 * Registers and looks up visualization configurations for documents, tables and figures, keyed by
 * the AST node they belong to, and stores whether source code is the default tab. The three maps
 * are static, so every provider instance reads and writes the same registrations. The source-code
 * flag, by contrast, belongs to each instance.
 */
package at.weltatra.codeanalytics.rulebook.markdown.configuration;

import at.weltatra.codeanalytics.rulebook.api.IRBVisualizationConfiguration;
import at.weltatra.codeanalytics.rulebook.api.IRBVisualizationConfigurationProvider;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;

import java.util.HashMap;
import java.util.Map;

public class VisualizationConfigurationProvider implements IRBVisualizationConfigurationProvider {
    /**
     * Keys are matched by the nodes' equals and hashCode; registering again for an equal node
     * replaces the earlier configuration.
     */
    private static final Map<RBDocument, IRBVisualizationConfiguration> documentVisualizationConfigurations = new HashMap<>();
    private static final Map<RBTable, IRBVisualizationConfiguration> tableVisualizationConfigurations = new HashMap<>();

    private static final Map<RBFigure, IRBVisualizationConfiguration> figureVisualizationConfigurations = new HashMap<>();

    /**
     * Defaults to false until setSourceCodeAsDefaultTab is called on this instance.
     */
    private boolean sourceCodeAsDefault;

    /**
     * Returns null when nothing is registered for the node. The cast to the caller's chosen type
     * is unchecked, so a type mismatch surfaces as ClassCastException where the result is used,
     * not here.
     */
    @Override
    public <TConfig extends IRBVisualizationConfiguration> TConfig getDocumentConfiguration(RBDocument configurableDocument) {
        IRBVisualizationConfiguration visualizationConfiguation = documentVisualizationConfigurations.get(configurableDocument);
        return (TConfig) visualizationConfiguation;
    }

    @Override
    public <TConfig extends IRBVisualizationConfiguration> TConfig getTableConfiguration(RBTable configurableTable) {
        IRBVisualizationConfiguration visualizationConfiguation = tableVisualizationConfigurations.get(configurableTable);
        return (TConfig) visualizationConfiguation;
    }

    @Override
    public <TConfig extends IRBVisualizationConfiguration> TConfig getFigureConfiguration(RBFigure figure) {
        return (TConfig) figureVisualizationConfigurations.get(figure);
    }

    @Override
    public void addDocumentConfiguration(RBDocument configurableDocument, IRBVisualizationConfiguration configuration) {
        documentVisualizationConfigurations.put(configurableDocument, configuration);
    }

    @Override
    public void addTableConfiguration(RBTable configurableTable, IRBVisualizationConfiguration configuration) {
        tableVisualizationConfigurations.put(configurableTable, configuration);
    }

    @Override
    public void addFigureConfiguration(RBFigure configurableFigure, IRBVisualizationConfiguration configuration) {
        figureVisualizationConfigurations.put(configurableFigure, configuration);
    }

    @Override
    public void setSourceCodeAsDefaultTab(boolean sourceCodeAsDefault) {
        this.sourceCodeAsDefault = sourceCodeAsDefault;
    }

    @Override
    public boolean isSourceCodeDefaultTab() {
        return sourceCodeAsDefault;
    }
}
