package at.weltatra.codeanalytics.gastm;

/**
 * The expression composing the comparison of left and right side for equality
 * used in negated condition by logical NOT (operator `!=` or `<>`). See:
 * {@link Equal}.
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
public interface NotEqual extends BinaryOperator {

}
