package at.weltatra.codeanalytics.gastm;

/**
 * this is the increment operator (x++/++x, both).
 * 
 */
public interface Increment extends UnaryOperator {
}
