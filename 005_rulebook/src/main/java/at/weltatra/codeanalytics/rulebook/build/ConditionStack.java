package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

/**
 * At branching points in control flow graphs path conditions can be collected using a ConditionStack.
 * 
 * <p>A ConditionStack stores boolean expressions along a path in a Control Flow Graph, or
 * equivalently leaf to root paths in an Abstract Syntax Tree.
 * These expressions can be recorded using push at branching points (push one condition path for the then-path, another for the else path).
 */
public class ConditionStack {

  private final Stack<RBExpression> stack = new Stack<RBExpression>();
  private final List<List<RBExpression>> pathsToReturn = new ArrayList<List<RBExpression>>();
  private List<RBExpression> returnPC;
  private boolean includeElseBranch;

  /**
   * Create a condition stack which optionally includes else branches.
   * 
   * @param includeElseBranch iff true the else branch is also included otherwise it is ignored
   */
  public ConditionStack(boolean includeElseBranch) {
    this.includeElseBranch = includeElseBranch;
  }

  public void push(RBExpression item) {
    stack.push(item);
  }

  public boolean isEmpty() {
    return stack.isEmpty();
  }

  public RBExpression pop() {
    final List<RBExpression> returnPCNew = new ArrayList<RBExpression>();
    final RBExpression result = stack.pop();

    for (final List<RBExpression> e : pathsToReturn) {
      final List<RBExpression> r = new ArrayList<RBExpression>();
      r.addAll(e);
      r.removeAll(stack);
      RBExpression rr = notAnd(r);
      if (rr != null) returnPCNew.add(notAnd(r));
    }
    if (!returnPCNew.isEmpty()) returnPC = returnPCNew;

    return result;
  }

  private RBExpression notAnd(final List<RBExpression> r) {
    return RuleBook.not(RuleBook.and(r));
  }

  public void markOrdinaryPathConditionWithExitPath() {
    final ArrayList<RBExpression> pathToReturn = new ArrayList<RBExpression>();
    pathToReturn.addAll(stack);
    pathsToReturn.add(pathToReturn);
  }

  public Collection<? extends RBExpression> pathConditions() {
    return stack;
  }

  public RBExpression peek() {
    return stack.isEmpty() ? null : stack.peek();
  }

  public List<RBExpression> pathConditionsFromReturn() {
    if (returnPC == null) return new ArrayList<RBExpression>();
    return returnPC;
  }

  @Override
  public String toString() {
    return RuleBook.toString(stack);
  }

  public void pushElseBranch(RBExpression item) {
    if (includeElseBranch) push(item);
  }

  public RBExpression popElseBranch() {
    return includeElseBranch ? pop() : null;
  }

  public boolean includeElseBranch() {
    return includeElseBranch;
  }
}
