/*
 * Memberless UnaryOperator subtype that declares no methods of its own.
 */
package at.weltatra.codeanalytics.gastm;

public interface Decrement extends UnaryOperator {
}
