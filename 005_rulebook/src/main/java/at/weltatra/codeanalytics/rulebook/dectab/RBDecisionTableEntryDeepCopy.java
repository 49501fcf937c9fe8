/*
 * Builds a copy of a decision table entry whose condition tree gets fresh nodes, so in-place edits
 * of the rebuilt nodes leave the source entry as it was. Entries, conditions, binary and unary
 * expressions are rebuilt node by node through doSwitch; literals, parameters, ranges and symbol
 * nodes are duplicated with EcoreUtil.copy; annotation, collection, matrix and function
 * expressions are returned unchanged, so the copy shares those subtrees with the source.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import org.eclipse.emf.ecore.util.EcoreUtil;

class RBDecisionTableEntryDeepCopy extends RulebookSwitch<Object>{
  public RBDecisionTableEntryDeepCopy() {
    super();
  }
  @Override
  public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
    RBDecisionTableEntry result = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
    // Location info and the entry's expression are taken over by reference; only the condition is
    // rebuilt.
    result.setLocationInfo(object.getLocationInfo());
    // The cast holds because caseRBCondition always returns a new RBCondition.
    result.setCondition((RBCondition) doSwitch(object.getCondition()));
    result.setExpression(object.getExpression());
    return result;
  }
  
  @Override
  public Object caseRBAnnotationExpression(RBAnnotationExpression object) {
    // Returned as-is, so this subtree is shared by the source and the copy and an edit below it
    // shows in both.
    return object;
  }
  
  @Override
  public Object caseRBBinaryExpression(RBBinaryExpression object) {
    // Operator copied and both operands rebuilt recursively, so every operand passes through the
    // same share-or-copy choice as the rest of the tree.
    RBBinaryExpression result = RulebookFactory.eINSTANCE.createRBBinaryExpression();
    result.setOperator(object.getOperator());
    result.setLeftOperand((RBExpression) doSwitch(object.getLeftOperand()));
    result.setRightOperand((RBExpression) doSwitch(object.getRightOperand()));
    return result;
  }
  
  @Override
  public Object caseRBCondition(RBCondition object) {
    // Same shape as the binary case: a fresh condition node with its operator copied and both
    // operands handled by doSwitch.
    RBCondition result = RulebookFactory.eINSTANCE.createRBCondition();
    result.setOperator(object.getOperator());
    result.setLeftOperand((RBExpression) doSwitch(object.getLeftOperand()));
    result.setRightOperand((RBExpression) doSwitch(object.getRightOperand()));
    return result;
  }
  
  @Override
  public Object caseRBCollectionExpression(RBCollectionExpression object) {
    // Shared rather than copied, like annotation, matrix and function expressions.
    return object;
  }
  
  @Override
  public Object caseRBMatrix(RBMatrix object) {
    return object;
  }
  
  @Override
  public Object caseRBFunctionExpression(RBFunctionExpression object) {
    return object;
  }
  
  @Override
  public Object caseRBIntegerLiteral(RBIntegerLiteral object) {
    // EcoreUtil.copy duplicates the object together with the subtree it contains, so edits to the
    // copy do not reach this literal.
    return EcoreUtil.copy(object);
  }
  
  @Override
  public Object caseRBLiteral(RBLiteral object) {
    return EcoreUtil.copy(object);
  }
  @Override
  public Object caseRBComplexLiteral(RBComplexLiteral object) {
    return EcoreUtil.copy(object);
  }
  
  @Override
  public Object caseRBParameter(RBParameter object) {
    return EcoreUtil.copy(object);
  }
  
  @Override
  public Object caseRBRangeExpression(RBRangeExpression object) {
    return EcoreUtil.copy(object);
  }
  
  @Override
  public Object caseRBRealLiteral(RBRealLiteral object) {
    return EcoreUtil.copy(object);
  }
  
  @Override
  public Object caseRBSymbolReference(RBSymbolReference object) {
    return EcoreUtil.copy(object);
  }
  @Override
  public Object caseRBSymbolValue(RBSymbolValue object) {
    return EcoreUtil.copy(object);
  }
  
  @Override
  public Object caseRBUnaryExpression(RBUnaryExpression object) {
    // Rebuilt by hand rather than with EcoreUtil.copy so the argument goes through this switch and
    // gets the same treatment as anywhere else in the tree.
    RBUnaryExpression result = RulebookFactory.eINSTANCE.createRBUnaryExpression();
    result.setOperator(object.getOperator());
    result.setArgument((RBExpression) doSwitch(object.getArgument()));
    return result;
  }
}
