/*
 * Declares how documentation is put together as an RBDocument: text and layout additions (new
 * lines, spaces, paragraphs, sections), figures, tables, graphs and tabbed containers, plus the
 * parent name, file name and visualization configuration provider that go with the output.
 * getDocumentation and getDocumentationContainer give access to the document and to an RBRule
 * container, and load takes an existing document together with a parent rule.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.graphviz.Graph;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.RBTableVisualizationConfiguration;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IRBDocumentationBuilder {

	void addNewLine();

	void addSpace();

	/**
	 * quantity gives the number of line breaks, where the overload without arguments takes no
	 * count.
	 */
	void addNewLine(int quantity);

	void addParagraph(String content);

	void addParagraph(String content, boolean markdownSyntax);

	void addSection(String title, int depth);

	/**
	 * Unlike the other add methods this one returns a value, an RBFigure for the given caption, so
	 * the caller can keep working with it.
	 */
	RBFigure addFigure(String caption);

	void append(RBRule rule);

	RBDocument getDocumentation();

	RBRule getDocumentationContainer();

	void addRBTable(String[] headerRow, List<String[]> rows);

	void addRBTable(String[] headerRow, List<String[]> rows, RBTableVisualizationConfiguration config);

	void addRBGraph(Graph graph);

	void load(RBDocument documentation, RBRule parent);

	void setParent(String parent);

	String getParent();

	void setFilename(String filename);

	String getFilename();

	IRBVisualizationConfigurationProvider getVisualizationConfigurationProvider();

	void setVisualizationConfigurationProvider(IRBVisualizationConfigurationProvider visualizationConfigurationProvider);

	/**
	 * @deprecated use {@link #addTabbedContainer()}
	 */
	@Deprecated
	void initTable(int nbRows, int nbColumns);

	/**
	 * @deprecated use {@link #addRBTable(String[], List)}
	 *
	 * @param titles
	 * @param cells
	 * @param visible
	 */
	@Deprecated
	void addTable(String[] titles, Set<String[]> cells, boolean visible);

	/**
	 * @deprecated use {@link #addRBTable(String[], List, RBTableVisualizationConfiguration)}
	 *
	 * @param maxIdx
	 */
	@Deprecated
	void setTableLength(int maxIdx);

	/**
	 * @deprecated Internal table handling is deprecated, so no table indent
	 * @return
	 */
	@Deprecated
	int getTableIndent();

	void addTabbedContainer();

	void addTabbedContainer(Map<String, RBElement> tabbedContainers);

	/**
	 * isDefaultTab marks whether this tab is a default; the visualization configuration provider
	 * keeps a separate flag for making source code the default tab.
	 */
	void addTab(String tabType, RBElement element, boolean isDefaultTab);
}
