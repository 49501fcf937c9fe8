package at.weltatra.codeanalytics.gastm;

/**
 * The expression composing a binary operator (usually +, -, *, /, ^ or %) and
 * assignment operator (usually `=`) to make combination for "operation and
 * assign" expressions (operators `op=`, e.g. `+=`, `-=` etc.).
 * 
 * This operation combines the preformed operation on left and right side and
 * saves it back to the left operand.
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
public interface OperatorAssign extends BinaryOperator {

    /**
     * The binary operator to use in the operation on left and right side of
     * binary expression before assignment.
     * 
     * @return the operator
     */
    BinaryOperator getOperator();

    /**
     * The {@link BinaryOperator} the operator to use in the operation on left
     * and right side of binary expression before assignment - see
     * {@link OperatorAssign#getOperator()}.
     * 
     * @param value binary operation to perform
     */
    void setOperator(BinaryOperator value);

}
