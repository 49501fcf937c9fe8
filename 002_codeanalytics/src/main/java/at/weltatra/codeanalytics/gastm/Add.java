/*
 * Memberless BinaryOperator subtype; CSI's Comparison.of returns null for it.
 */
package at.weltatra.codeanalytics.gastm;

public interface Add extends BinaryOperator {
}
