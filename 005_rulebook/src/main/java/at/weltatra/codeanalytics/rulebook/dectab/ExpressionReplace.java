/*
 * Replaces one node of a rulebook expression tree with another, matching the node by object
 * identity and editing the tree in place. replace stores the candidate and the replacement in
 * fields, then walks the tree through doSwitch. Each case method first checks its own direct
 * children, because a child can only be swapped by relinking it in its parent, and then descends
 * into them. With replaceFirst set, a swap returns the replaced marker, which parents pass upward
 * to cut the walk short; done tells whether any swap happened.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

public class ExpressionReplace extends RulebookSwitch<Object> {
  /**
   * Marker returned up the recursion after a swap; as a private fresh object it cannot be mistaken
   * for an AST node or a null result.
   */
  private static final Object replaced = new Object();

  private RBExpression candidate;
  private RBExpression replace;
  private boolean done;

  private boolean replaceFirst;
  
  public ExpressionReplace() {
    this(true);
  }
  
  public ExpressionReplace(boolean replaceFirst) {
    this.replaceFirst = replaceFirst;
  }
  
  public boolean isDone() {
    return done;
  }

  /**
   * Returns the root to use afterwards: the replacement itself when the root is the candidate,
   * since it has no parent to relink, or else the same root, now edited. A structurally equal copy
   * of the candidate is not matched.
   */
  public RBExpression replace(RBExpression root, RBExpression candidate, RBExpression replace) {
    this.candidate = candidate;
    this.replace = replace;

    if(root == candidate)
      return replace;

    // Reset before the walk so isDone reflects this call's walk.
    done = false;
    doSwitch(root);
    return root;
  }

  @Override
  public Object caseRBBinaryExpression(RBBinaryExpression object) {
    // Both direct operands are checked before descending, so in first-only mode a direct match on
    // the right is taken before any deeper match inside the left operand.
    if (object.getLeftOperand() == candidate) {
      object.setLeftOperand(replace);
      done = true;
      if (replaceFirst)
        return ExpressionReplace.replaced;
    }

    if (object.getRightOperand() == candidate) {
      object.setRightOperand(replace);
      done = true;
      if (replaceFirst)
        return ExpressionReplace.replaced;
    }

    Object result = doSwitch(object.getLeftOperand());
    if (replaceFirst && result == ExpressionReplace.replaced) {
      return result;
    }

    return doSwitch(object.getRightOperand());
  }

  @Override
  public Object caseRBUnaryExpression(RBUnaryExpression object) {
    if (object.getArgument() == candidate) {
      object.setArgument(replace);
      done = true;
      return ExpressionReplace.replaced;
    }

    return doSwitch(object.getArgument());
  }

  @Override
  public Object caseRBFunctionExpression(RBFunctionExpression object) {
    // Matches are looked for in each parameter's value, and the parameter object is updated rather
    // than the argument list.
    for (RBParameter e : object.getArguments()) {
      if (e.getValue() == candidate) {
        e.setValue(replace);
        done = true;
        if (replaceFirst)
          return ExpressionReplace.replaced;
      } else
        doSwitch(e.getValue());
    }

    return object;
  }

  @Override
  public Object caseRBAnnotationExpression(RBAnnotationExpression object) {
    if (object.getInnerExpression() == candidate) {
      object.setInnerExpression(replace);
      done = true;
      return ExpressionReplace.replaced;
    }

    return doSwitch(object.getInnerExpression());
  }

  @Override
  public Object caseRBCollectionExpression(RBCollectionExpression object) {
    // The list is indexed so a match is overwritten at the same position with set, keeping the
    // other elements in order.
    for (int i = 0; i < object.getExpressionList().size(); i++) {
      RBExpression e = object.getExpressionList().get(i);
      if (e == candidate) {
        object.getExpressionList().set(i, replace);
        done = true;
        if (replaceFirst)
          return ExpressionReplace.replaced;
      } else {
        Object result = doSwitch(e);
        if (replaceFirst && result == ExpressionReplace.replaced)
          return result;
      }
    }

    return super.caseRBCollectionExpression(object);
  }

  @Override
  public Object caseRBComplexLiteral(RBComplexLiteral object) {
    if (object.getRealPart() == candidate) {
      object.setRealPart(replace);
      done = true;
      if (replaceFirst)
        return ExpressionReplace.replaced;
    }
    if (object.getImagPart() == candidate) {
      object.setImagPart(replace);
      done = true;
      if (replaceFirst)
        return ExpressionReplace.replaced;
    }

    Object result = doSwitch(object.getRealPart());
    if (replaceFirst && result == ExpressionReplace.replaced)
      return result;

    return doSwitch(object.getImagPart());
  }
}
