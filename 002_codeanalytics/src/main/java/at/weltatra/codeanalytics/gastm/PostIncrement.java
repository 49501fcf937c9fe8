package at.weltatra.codeanalytics.gastm;

/**
 * The expression composing the increment and post assign (operator `++` in
 * postfix unary expression). See: {@link PreIncrement}.
 * 
 * If written as a part of expression the sequence `op`, `variable op` or
 * `variable op (expr)` is used.
 * 
 * Usual uses of expression involve linking of subexpressions to a more complex
 * expression, function call or access to elements.
 * 
 */
public interface PostIncrement extends UnaryOperator {

}
