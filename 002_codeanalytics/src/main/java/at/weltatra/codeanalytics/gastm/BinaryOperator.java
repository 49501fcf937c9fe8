/*
 * Memberless MinorSyntaxObject subtype; CSI maps its comparison subtypes to Comparison values.
 */
package at.weltatra.codeanalytics.gastm;

public interface BinaryOperator extends MinorSyntaxObject {
}
