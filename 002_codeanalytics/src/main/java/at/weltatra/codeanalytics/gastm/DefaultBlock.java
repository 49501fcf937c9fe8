/*
 * Memberless SwitchCase subtype; unlike CaseBlock, it has no case expressions.
 */
package at.weltatra.codeanalytics.gastm;

public interface DefaultBlock extends SwitchCase {
}
