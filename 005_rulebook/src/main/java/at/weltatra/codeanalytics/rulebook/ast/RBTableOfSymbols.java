/*
 * Declares a paragraph that lists symbols, narrowed by a scope string.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBTableOfSymbols extends RBParagraph {
	String getScope();
	void setScope(String scope);
	
}
