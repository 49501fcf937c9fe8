package at.weltatra.codeanalytics.gastm;

/**
 * A variation of the {@link ConstructedType} which represents a continuous,
 * sequential list of all values within the given range.
 * 
 * It helps to segment large ranges of assignments into just a
 * compact, modifyable range entity.
 * 
 * The following rules hold:
 *  - The range properties can hold only constant expressions.
 *  - The lower boundary of a range must be smaller or equal to the upper
 * boundary of range. For following picture lower boundary equal to `x` must be
 * lower or equal to upper boundary equal to `y`.
 * 
 * @see RangeExpression
 * @see ImplicitDefinition
 */
public interface RangeType extends ConstructedType {

    /**
     * The single-valued property defining an expression that describes
     * used varibale subrange. This is a special {@link RangeExpression} which is
     * used as a Range-Type identifier.
     * 
     * @return the range parameter
     */
    RangeExpression getRange();

    /**
     * The sets the range parameter of the variable (see
     * {@link RangeType#getRange()})
     * 
     * @param value the parameter
     */
    void setRange(RangeExpression value);

}
