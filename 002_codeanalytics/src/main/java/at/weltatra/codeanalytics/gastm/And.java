/*
 * Memberless BinaryOperator; CSI tests for it to split and rebuild conjunctions.
 */
package at.weltatra.codeanalytics.gastm;

public interface And extends BinaryOperator {
}
