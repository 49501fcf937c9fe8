/*
 * Returns the first binary expression whose operator is OR, searching depth-first, left operand
 * before right. Only binary expressions are descended into, and a node with a null left operand
 * yields null without its right side being looked at.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

class FindFirstOrExpression extends RulebookSwitch<RBExpression>{
  @Override
  public RBExpression caseRBBinaryExpression(RBBinaryExpression object) {
    if(object.getOperator() == RBBinaryOperator.OR)
      return object;
    if(object.getLeftOperand() != null){
      RBExpression result = doSwitch(object.getLeftOperand());
      if(result != null)
        return result;
      if(object.getRightOperand() != null)
        return doSwitch(object.getRightOperand());
      return null;
    }
    return null;
  }
}
