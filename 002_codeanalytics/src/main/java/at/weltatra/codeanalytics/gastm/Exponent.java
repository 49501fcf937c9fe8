package at.weltatra.codeanalytics.gastm;

/**
 * This is the exponent operator.
 * 
 */
public interface Exponent extends BinaryOperator {
}
