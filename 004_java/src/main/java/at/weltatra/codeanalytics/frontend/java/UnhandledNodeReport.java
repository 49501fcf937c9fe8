package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.util.Task;

/**
 * Callback for JavaGastmBuilder
 */
public class UnhandledNodeReport implements IJavaGastmBuilderCallback {

  @Override
  public void unhandledJavaASTNode(int lineNumber, Object node) {
    final String msg = String.format("%d: Unhandled node %s", lineNumber, node.getClass());
    Task.item(msg);
  }

  /**
   * Reports an error that occurred while building the GASTM from the Java AST.
   *
   * @param msg The message to log.
   */
  @Override
  public void semanticError(String msg) {
    Task.item(msg);
    Contract.fail("Stop JavaGastmBuilder (see log file)");
  }
}
