package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentContentEntry;

/**
 * Decision table interface to map chains of cells to the own AST elements
 */
public interface IOdfDocumentContentTable {

	/**
	 * Set the content of an leaf formula cell
	 *
	 * @param key
	 * @param cellAddress
	 * @param formula
	 */
	void addContentOfFormula(String key, String cellAddress, String formula);

	/**
	 * Add named expression
	 *
	 * @param name
	 * @param key
	 * @param cellAddress
	 * @param formula
	 */
	void addFormulaAsSubEntry(String name, String key, String cellAddress, String formula);

	/**
	 * Map a variable name to an internal path
	 *
	 * @param variableName
	 * @param internalPath
	 */
	void addInternalPathOfVariable(String variableName, String internalPath);

	/**
	 * Find all entries where the content using this formula
	 *
	 * @param formulaKey
	 * @return
	 */
	OdfDocumentContentEntry[] findContentOfFormulaByFormulaKey(String formulaKey);

	/**
	 * Find the the first content referencing this formula
	 *
	 * @param formula
	 * @return
	 */
	OdfDocumentContentEntry findContentOfFormula(String formula);

	/**
	 * Map a variable to a cell-address or name of a named expression
	 *
	 * @param variableName
	 * @return
	 */
	OdfDocumentContentEntry findContentOfVariable(String variableName);
}
