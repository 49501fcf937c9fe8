package at.weltatra.codeanalytics.gastm;

/**
 * A subrange type represents set of index entries.
 * 
 * The range always represents closed (including both border points) interval.
 * The range does generally have all constant points (fromExpression,
 * toExpression) and a variable position.
 * 
 */
public interface SubrangeType extends ConstructedType {

    /**
     * This is the lower index position of the borders of the subrange.
     * 
     * @return lower border of range
     */
    Expression getFromExpression();

    /**
     * This is the upper index position of the borders of the subrange.
     * 
     * @return upper border of range
     */
    Expression getToExpression();

    /**
     * Sets the upper boundary of the range. See:
     * {@link SubrangeType#getToExpression()}.
     * 
     * @param value the range
     */
    void setToExpression(Expression value);

    /**
     * Sets the lower boundary of the range. See: {@link SubrangeType#getFromExpression()}.
     * 
     * @param value the range
     */
    void setFromExpression(Expression value);

}
