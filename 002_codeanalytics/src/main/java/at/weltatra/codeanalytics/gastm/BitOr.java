/*
 * Memberless BinaryOperator subtype, separate from the Or interface that CSI splits on.
 */
package at.weltatra.codeanalytics.gastm;

public interface BitOr extends BinaryOperator {
}
