/*
 * Collects the annotation expressions attached to an expression tree by walking it with an EMF
 * switch. find clears earlier results, dispatches on the root and reports whether anything was
 * found, after which getAnnotations copies what that call gathered. Binary expressions and if
 * statements recurse into their children, and the syntax-object case adds each visited node's own
 * annotations.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class AnnotationFinder extends GastmSwitch<Object> {

  /**
   * Shared by every call and reset only by find, so getAnnotations reflects the latest search.
   */
  private final List<AnnotationExpression> result = new ArrayList<>();

  public boolean find(Expression object) {
    this.result.clear();
    doSwitch(object);
    return !result.isEmpty();
  }

  public AnnotationExpression[] getAnnotations() {
    AnnotationExpression[] array = new AnnotationExpression[result.size()];
    result.toArray(array);
    return array;
  }

  /**
   * Skips absent children, such as an if statement without an else body.
   */
  private final void doSwitchSave(EObject object) {
    if (object != null) doSwitch(object);
  }

  @Override
  public Object caseGASTMSyntaxObject(GASTMSyntaxObject object) {
    result.addAll(object.getAnnotations());
    return super.caseGASTMSyntaxObject(object);
  }

  @Override
  public Object caseBinaryExpression(BinaryExpression object) {
    doSwitchSave(object.getLeftOperand());
    doSwitchSave(object.getRightOperand());
    return super.caseBinaryExpression(object);
  }

  @Override
  public Object caseIfStatement(IfStatement object) {
    doSwitchSave(object.getCondition());
    doSwitchSave(object.getThenBody());
    doSwitchSave(object.getElseBody());
    return super.caseIfStatement(object);
  }
}
