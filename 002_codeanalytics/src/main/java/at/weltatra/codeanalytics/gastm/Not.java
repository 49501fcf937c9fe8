package at.weltatra.codeanalytics.gastm;

/**
 * The expression composing the logical NOT (operator `!`) of boolean values.
 * 
 * If written as a part of unary expression the sequence `op expr` or `op
 * (expr)` is used. See: {@link UnaryExpression}.
 * 
 * Usual uses of expression involve linking of subexpressions to a more complex
 * conditional expression, for use in conditionals expressions (IF, WHERE, etc.)
 * or loop conditions.
 * 
 */
public interface Not extends UnaryOperator {

}
