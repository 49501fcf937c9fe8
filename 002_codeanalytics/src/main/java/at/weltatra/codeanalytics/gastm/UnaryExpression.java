package at.weltatra.codeanalytics.gastm;

/**
 * General expression representation for an unary operator.
 * 
 * This representation is used as parts by other expressions use. It can be
 * amended to any operator that will step backwards from some value or reference
 * position.
 * 
 * Unary expressions are additionally available to get labelling role for unary
 * expressions. So the operator gets filled by optional unary labels needed for
 * distinction.
 * 
 * Usual uses of expression involve linking of subexpressions to a more complex
 * expression, function call or access to elements.
 * 
 */
public interface UnaryExpression extends Expression {

    /**
     * The expression component holding the value which as the operand is the
     * second element in the expression sequence. This is in conjunction with the
     * operator which is the first in left to right order or the last element in
     * right to left direction in type of unary expression.
     * 
     * The operand can be any object element accepted by the expression (e.g. a
     * number literal in a Numerical filled expression space or a boolean function
     * in conditional). Every expression can be here used.
     * 
     * @return the operant of the operator
     */
    Expression getOperand();

    /**
     * Sets the operand of the unary operator - see
     * {@link UnaryExpression#getOperand()} in a given operation.
     * 
     * @param value the operand expression
     */
    void setOperand(Expression value);

    /**
     * The operator property describing the actual operation which will be
     * performed with the operand in this expression.
     * 
     * This operator must be a subtype of unary operator, all the others have
     * their own definition for such an operation.
     * 
     * @return the valued definer, the operator
     */
    UnaryOperator getOperator();

    /**
     * Sets the actually performed operation. See {@link UnaryExpression#getOperator()}.
     * 
     * @param value the operator, a defined semantic element.
     */
    void setOperator(UnaryOperator value);

}
