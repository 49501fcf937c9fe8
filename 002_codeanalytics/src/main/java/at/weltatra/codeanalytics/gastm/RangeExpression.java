package at.weltatra.codeanalytics.gastm;

/**
 * A constant-evaluable expression, which is applicative in range type
 * definitions and for-each ranges.
 * 
 * The range expression itself represents the following (mathematical -like)
 * term <code> fromExpression <= value <= toExpression </code> and the evaluable attribute of the type required
 * defines that in the constant expression subset the object may be used.
 * 
 * These expressions in most of the programming languages are used only in
 * constant expressions, or in definitions. The definitions should be only those
 * considered {@link RangeDefinition}.
 * 
 * In complex expressions we must transform these expressions non-semantically,
 * thus create for the analysis purpose in the parent element {@link Expression}
 * with two comparison {@link BinaryExpression}. The {@link Expression} combines
 * then the comparison expressions using a {@link And} operator, as:
 * <code> (from <-> fromExpression) AND (to <-> toExpression) </code> and with
 * saving the relation operator for the current compared value {@link Expression} in
 * {@link PatternMatchExpression#getVariable()}.
 * 
 * But these scenarios are rare, as possible enclosing expressions are mainly
 * other range types, array types, switch/case definition or loop object.
 * 
 * @see RangeDefinition
 * @see RangeType
 * @see ForEachLoop
 */
public interface RangeExpression extends Expression {

    /**
     * The property representing the expression holding for the current value of
     * the range the lower boundary. The target element is an arithmetic constant
     * expression.
     * 
     * @return the lower bound expression
     */
    Expression getFromExpression();

    /**
     * The property representing the expression holding for the current value of
     * the range the upper boundary. The target element is an arithmetic constant
     * expression.
     * 
     * @return the upper bound expression
     */
    Expression getToExpression();

    /**
     * Sets the upper boundary of the range. See:
     * {@link RangeExpression#getToExpression()}.
     * 
     * @param value the range
     */
    void setToExpression(Expression value);

    /**
     * Sets the lower boundary of the range. See: {@link RangeExpression#getFromExpression()}.
     * 
     * @param value the range
     */
    void setFromExpression(Expression value);

}
