package at.weltatra.codeanalytics.gastm;

/**
 * The expression composing the comparison of left and right side for greater
 * than used in negated condition by a less than or equal to (operator `<=`) See:
 * {@link Less}.
 * 
 * If written as a part of binary expression the sequence
 * `(left op right)`, `(expr)` or `{expr}` is used. See:
 * {@link BinaryExpression}.
 * 
 * Usual uses of expression involve linking of subexpressions to a more complex
 * conditional expression, for use in conditionals expressions (IF, WHERE, etc.)
 * or loop conditions.
 * 
 */
public interface NotGreater extends BinaryOperator {

}
