/*
 * A BinaryOperator subtype with no members; the type alone identifies this operator kind.
 */
package at.weltatra.codeanalytics.gastm;

public interface Equal extends BinaryOperator {
}
