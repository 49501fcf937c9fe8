/*
 * Holds visualization settings per document, figure or table, plus one flag for whether source
 * code is the default tab.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;

/**
 * Provides classes and interfaces for layouting documents or pretty prints
 * elements in the document. Provides just configuration options
 *
 */
public interface IRBVisualizationConfigurationProvider {

	<TConfig extends IRBVisualizationConfiguration> TConfig getDocumentConfiguration(RBDocument docuemnt);

	<TConfig extends IRBVisualizationConfiguration> TConfig getFigureConfiguration(RBFigure figure);

	<TConfig extends IRBVisualizationConfiguration> TConfig getTableConfiguration(RBTable table);

	/**
	 * Each add method pairs an element with a configuration for the matching getter; the getters
	 * are generic, so the caller's expected type picks TConfig and the signature itself does not
	 * check it.
	 */
	void addDocumentConfiguration(RBDocument document, IRBVisualizationConfiguration configuration);

	void addFigureConfiguration(RBFigure figure, IRBVisualizationConfiguration configuration);

	void addTableConfiguration(RBTable table, IRBVisualizationConfiguration configuration);

	void setSourceCodeAsDefaultTab(boolean sourceCodeAsDefault);

	boolean isSourceCodeDefaultTab();

}
