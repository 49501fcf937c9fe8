/*
 * Holds the function expression being rendered in the shared, per-type scope registry, so nested
 * rendering code can reach it without passing it along. Lookups go through the inherited scope
 * helpers, and getFunctionExpression yields null when no FunctionExpressionScope is registered.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;

/**
 * This scope is mainly needed for dereferencing a RBFunctionParameter element to replace specific information
 * in the function definition.
 */
public class FunctionExpressionScope extends SingleInstanceDocumentationScope {
  private final RBFunctionExpression functionExpression;

  protected FunctionExpressionScope(RBFunctionExpression functionExpression) {
    this.functionExpression = functionExpression;
  }

  public static FunctionExpressionScope create(RBFunctionExpression functionExpression) {
    return new FunctionExpressionScope(functionExpression);
  }

  public static boolean isOpen() {
    return DocumentationScope.isOpen(FunctionExpressionScope.class);
  }

  /**
   * Throws IllegalStateException, via getCurrentScope, if more than one instance of this scope is
   * registered.
   */
  public static RBFunctionExpression getFunctionExpression() {
    FunctionExpressionScope functionExpressionScope = getCurrentScope(FunctionExpressionScope.class);
    if (functionExpressionScope == null) {
      return null;
    }
    return functionExpressionScope.functionExpression;
  }
}
