/*
 * Holds a numeric interval with optional lower and upper literal bounds, each inclusive or
 * exclusive, together with the expression it was taken from. compareTo orders intervals by parsing
 * the bound literals as long values, and asExpression turns the interval back into a comparison
 * against the symbol reference found in that expression.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

public class Range implements Comparable<Range> {
  private final RBExpression expr;
  private RBLiteral lower;
  private boolean lowerInclusive;
  private boolean upperInclusive;
  private RBLiteral upper;

  public Range(RBExpression expr, RBLiteral lowerValue, boolean lowerInclusive, RBLiteral upperValue, boolean upperInclusive) {
    this.expr = expr;
    this.lower = lowerValue;
    this.lowerInclusive = lowerInclusive;
    this.upper = upperValue;
    this.upperInclusive = upperInclusive;
  }

  /**
   * True when both bounds are the same literal object, or both are null; equal values held in two
   * separate literals do not count.
   */
  public boolean isScalar() {
    return upper == lower;
  }
  
  public RBExpression getExpression(){
    return expr;
  }

  @Override
  public String toString() {
    // Lower 1 inclusive and upper 5 exclusive render as [1..5); a null bound leaves its side
    // empty, as in (..5].
    StringBuilder result = new StringBuilder();

    result.append(lowerInclusive ? "[" : "(");
    if (lower != null)
      result.append(lower.getValue());
    result.append("..");

    if (upper != null)
      result.append(upper.getValue());
    result.append(upperInclusive ? "]" : ")");

    return result.toString();
  }

  public void setLower(RBLiteral lower, boolean lowerInclusive) {
    this.lower = lower;
    this.lowerInclusive = lowerInclusive;
  }

  public RBLiteral getUpper() {
    return upper;
  }
  
  public boolean getUpperInclusive() {
    return upperInclusive;
  }

  public RBLiteral getLower() {
    return lower;
  }
  
  public boolean getLowerInclusive() {
    return lowerInclusive;
  }
  
  @Override
  public int compareTo(Range other) {
    // Compares this range's upper end, or its lower end when it has no upper, with the other's
    // lower end, or its upper when it has no lower; a range with no bounds counts as 0. For [1..5)
    // against [5..9] both values are 5, this upper is exclusive and the other lower inclusive, so
    // -1 results; for [1..5] against [5..9] the result is 0.
    long thisValue = 0;
    
    if(lower != null)
      thisValue = value(lower);
    if(upper != null)
      thisValue = value(upper);

    long otherValue = 0;
    if(other.upper != null)
      otherValue = value(other.upper);
    if(other.lower != null)
      otherValue = value(other.lower);

    if(thisValue == otherValue && !upperInclusive && other.lowerInclusive)
      return -1;

    return (int) (thisValue - otherValue);
  }

  private long value(RBLiteral literal) {
    // Long.parseLong throws NumberFormatException when the bound text is not a plain integer.
    return Long.parseLong(literal.getValue());
  }
  
  public RBExpression asExpression(){
    // A single value, where both bounds are the same object, keeps the original expression.
    if(lower == upper)
      return expr;
    
    // expr is cast to a binary expression, and its left operand is preferred when both sides are
    // symbol references.
    RBSymbolReference var = variable(expr);
    Contract.assertThat(var != null, "var != null");
    
    if(lower == null && upper != null){
      RBBinaryExpression result = RulebookFactory.eINSTANCE.createRBBinaryExpression();
      result.setLeftOperand(var);
      result.setRightOperand(upper);
      result.setOperator(upperInclusive ? RBBinaryOperator.NOT_GREATER : RBBinaryOperator.LESS);
      return result;
    }

    if(lower != null && upper == null){
      RBBinaryExpression result = RulebookFactory.eINSTANCE.createRBBinaryExpression();
      result.setLeftOperand(var);
      result.setRightOperand(lower);
      result.setOperator(lowerInclusive ? RBBinaryOperator.NOT_LESS : RBBinaryOperator.GREATER);
      return result;
    }

    if(lower != null && upper != null){
      // Two bounds give a chained comparison: for x in [1..5) this builds (1 NOT_GREATER x) LESS
      // 5, reusing the bound literals and the symbol reference rather than copying them.
      RBBinaryExpression left = RulebookFactory.eINSTANCE.createRBBinaryExpression();
      left.setLeftOperand(lower);
      left.setRightOperand(var);
      left.setOperator(lowerInclusive ? RBBinaryOperator.NOT_GREATER : RBBinaryOperator.LESS);

      RBBinaryExpression result = RulebookFactory.eINSTANCE.createRBBinaryExpression();
      result.setLeftOperand(left);
      result.setRightOperand(upper);
      result.setOperator(upperInclusive ? RBBinaryOperator.NOT_GREATER : RBBinaryOperator.LESS);
      return result;
    }
    
    return null;
  }

  private RBSymbolReference variable(RBExpression e) {
    RBBinaryExpression b = (RBBinaryExpression)e;
    if(b.getLeftOperand() instanceof RBSymbolReference)
      return (RBSymbolReference) b.getLeftOperand();
    if(b.getRightOperand() instanceof RBSymbolReference)
      return (RBSymbolReference)b.getRightOperand();
    return null;
  }
}
