package at.weltatra.codeanalytics.gastm;

/**
 * The expression element representing the arithmetical subtraction the
 * preceding (first) value minus the following (second) value (first - second).
 * 
 * If written as a part of expression the sequence `left - right` or
 * `left - (expr)` is used.
 * 
 * Usual uses of expression involve linking of subexpressions to a more complex
 * expression, function call or access to elements.
 * 
 */
public interface Subtract extends BinaryOperator {

}
