/*
 * Memberless BinaryOperator subtype that declares no methods of its own.
 */
package at.weltatra.codeanalytics.gastm;

public interface BitXor extends BinaryOperator {
}
