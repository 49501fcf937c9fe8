package at.weltatra.codeanalytics.gastm;

/**
 * Prefix which converts to current valuation of a expression. This informs on
 * suffixed numerical expression the current evaluation should be performed
 * additionally with the symbol "plus" in "front" of the expression. Naturally
 * this is just a convert as the positive value is the non-negative variation.
 * 
 * Behavior of this operation in executable may actually differ from the
 * conversion. For exact implementation and behavior the account
 * of the programming language must be taken into account.
 * 
 * If written as a part of unary expression the sequence `op expr` or `op
 * (expr)` is used. See: {@link UnaryExpression}.
 * 
 * Usual uses of expression involve linking of subexpressions to a more complex
 * conditional expression, for use in conditionals expressions (IF, WHERE, etc.)
 * or loop conditions.
 * 
 */
public interface UnaryPlus extends UnaryOperator {

}
