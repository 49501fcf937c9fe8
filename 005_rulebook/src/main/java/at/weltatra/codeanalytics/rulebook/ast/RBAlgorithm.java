/*
 * Marks a rule as an algorithm without adding members to RBRule.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBAlgorithm extends RBRule {
}
