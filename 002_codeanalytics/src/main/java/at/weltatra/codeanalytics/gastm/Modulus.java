package at.weltatra.codeanalytics.gastm;

/**
 * this is the modulus operator.
 * 
 */
public interface Modulus extends BinaryOperator {
}
