package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;

/**
 * Filter can ignore RB-elements which are created from subordinated builders.
 */
public interface IRBElementFilter {
	boolean acceptElement(RBElement element);
}
