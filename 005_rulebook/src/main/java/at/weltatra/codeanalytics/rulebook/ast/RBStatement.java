/*
 * Base of statement kinds; it adds no members to RBElement.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBStatement extends RBElement {
}
