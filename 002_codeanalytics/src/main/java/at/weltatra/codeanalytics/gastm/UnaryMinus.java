package at.weltatra.codeanalytics.gastm;

/**
 * Prefix which negates the current valuation of a expression. This informs on
 * suffixed numerical expression the current evaluation should be performed
 * additionally with the symbol "minus" in "front" of the expression. So just
 * inverts the symbol.
 * 
 * If written as a part of unary expression the sequence `op expr` or `op
 * (expr)` is used. See: {@link UnaryExpression}.
 * 
 * Usual uses of expression involve linking of subexpressions to a more complex
 * conditional expression, for use in conditionals expressions (IF, WHERE, etc.)
 * or loop conditions.
 * 
 */
public interface UnaryMinus extends UnaryOperator {

}
