/*
 * Memberless BinaryOperator subtype, a separate type from the And interface.
 */
package at.weltatra.codeanalytics.gastm;

public interface BitAnd extends BinaryOperator {
}
