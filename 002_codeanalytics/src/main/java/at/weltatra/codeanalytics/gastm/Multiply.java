package at.weltatra.codeanalytics.gastm;

/**
 * This is the multiply operator.
 * 
 */
public interface Multiply extends BinaryOperator {
}
