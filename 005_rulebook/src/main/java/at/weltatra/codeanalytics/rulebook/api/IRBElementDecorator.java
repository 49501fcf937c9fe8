package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBDocument;

/**
 * Extension interface to enrich a document.
 */
public interface IRBElementDecorator {

	/**
	 * Extend a rulebook document with more contents - just for some special cases
	 * @param document
	 */
	void decorate(RBDocument document);

}
