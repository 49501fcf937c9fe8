/*
 * Receives notifications about how each JDT AST node was treated during conversion; ignored and
 * consumed nodes are dropped, while unhandled ones are reported to the callback with their source
 * line.
 */
package at.weltatra.codeanalytics.frontend.java;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Callback for JavaGastmBuilder
 */
public class NodeMarker {
  
  private CompilationUnit javaCompilationUnit;
  private final IJavaGastmBuilderCallback callback;
  
  public NodeMarker(IJavaGastmBuilderCallback callback) {
    this.callback = callback;
  }

  //-----------------------------------------------
  // Methods
  //-----------------------------------------------

  public void setCompilationUnit(CompilationUnit javaCompilationUnit) {
    this.javaCompilationUnit = javaCompilationUnit;
  }

  public void ignored(ASTNode node) {
    // ignore silently
  }

  public void consumed(ASTNode node) {
    // ignore silently
  }
  
  public void unhandled(ASTNode node) {
    // setCompilationUnit must have been called first, since the node's character offset is
    // converted to a line number through that unit.
    int lineNumber = javaCompilationUnit.getLineNumber(node.getStartPosition());
    callback.unhandledJavaASTNode(lineNumber, node);
  }
}
