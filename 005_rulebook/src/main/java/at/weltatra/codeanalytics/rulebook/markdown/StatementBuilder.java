/*
 * Renders if, return and while statements as markdown. Conditions, bodies and return values go
 * back through parentBuilder.doSwitch, so nested elements recurse through the parent. While an
 * AlgorithmScope is open, an indentation prefix is written, and each body is rendered one level
 * deeper.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import org.apache.commons.text.TextStringBuilder;

public class StatementBuilder extends RulebookSwitch<Object> implements IContentBuilder {
  /**
   * Both accessors forward to this builder, so text written here and by the parent lands in one
   * buffer.
   */
  private final MarkdownBuilder parentBuilder;

  public StatementBuilder(MarkdownBuilder parentBuilder) {
    this.parentBuilder = parentBuilder;
  }

  @Override
  public TextStringBuilder getContentBuilder() {
    return parentBuilder.getContentBuilder();
  }

  @Override
  public void setContentBuilder(TextStringBuilder contentBuilder) {
    parentBuilder.setContentBuilder(contentBuilder);
  }

  @Override
  public Object caseRBIfStatement(RBIfStatement ifStatement) {
    if (AlgorithmScope.isOpen()) {
      getContentBuilder().append(AlgorithmScope.getIndentation());
    }

    getContentBuilder().append("if (");
    parentBuilder.doSwitch(ifStatement.getCondition());
    getContentBuilder().appendln(")");
    // The increment here must stay paired with the decrement after the body, so that following
    // statements return to the if's level.
    AlgorithmScope.incrementIndentationLevel();
    for (RBElement stmt : ifStatement.getThenBody()) {
      parentBuilder.doSwitch(stmt);
    }
    AlgorithmScope.decrementIndentationLevel();

    // An else line is written only for a non-null, non-empty else body.
    if (ifStatement.getElseBody() != null && ifStatement.getElseBody().size() > 0) {
      if (AlgorithmScope.isOpen()) {
        getContentBuilder().append(AlgorithmScope.getIndentation());
      }

      getContentBuilder().appendln("else");
      AlgorithmScope.incrementIndentationLevel();
      for (RBElement stmt : ifStatement.getElseBody()) {
        parentBuilder.doSwitch(stmt);
      }
      AlgorithmScope.decrementIndentationLevel();

    }
    getContentBuilder().appendln("");
    return ifStatement;
  }

  @Override
  public Object caseRBReturnStatement(RBReturnStatement returnStatement) {
    // Starts on a fresh line. The bold keyword is written even when there is no value.
    getContentBuilder()
        .appendln("")
        .append("**return** ");
    if (returnStatement.getReturnValue() != null) {
      // Try-with-resources closes the FormulaScope after the value is rendered, even if rendering
      // throws.
      try (FormulaScope scope = FormulaScope.create(this)) {
        parentBuilder.doSwitch(returnStatement.getReturnValue());
      }
    }
    getContentBuilder()
        .appendln("")
        .appendln("");
    return returnStatement;
  }

  @Override
  public Object caseRBWhileStatement(RBWhileStatement whileStatement) {
    // Unlike if, a while is preceded by a blank line.
    getContentBuilder().appendln("");

    if (AlgorithmScope.isOpen()) {
      getContentBuilder().append(AlgorithmScope.getIndentation());
    }
    getContentBuilder().append("while (");
    parentBuilder.doSwitch(whileStatement.getCondition());
    getContentBuilder().appendln(")");
    AlgorithmScope.incrementIndentationLevel();
    for (RBElement bodyElement : whileStatement.getBody()) {
      parentBuilder.doSwitch(bodyElement);
    }
    AlgorithmScope.decrementIndentationLevel();
    getContentBuilder().appendln("");
    return whileStatement;
  }
}
