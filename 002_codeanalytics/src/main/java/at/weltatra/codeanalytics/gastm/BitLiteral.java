/*
 * Memberless Literal subtype; CSI compares it only by its text, never numerically.
 */
package at.weltatra.codeanalytics.gastm;

public interface BitLiteral extends Literal {
}
