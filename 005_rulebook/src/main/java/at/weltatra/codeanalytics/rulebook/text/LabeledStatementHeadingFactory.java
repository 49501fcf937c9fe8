/*
 * Builds document headings for functions from the comment that follows each function's first line,
 * using a parsed comment list and a style sheet. For each function, the comment right after the
 * start line is checked by a fresh CommentAnalyser. If it reads as a single plain text comment, it
 * becomes the heading and its line is excluded from normal comment output. The heading level is
 * then registered under the function's name.
 */
package at.weltatra.codeanalytics.rulebook.text;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;

import java.util.List;

public class LabeledStatementHeadingFactory {
  private static final int MAXIMUM_LINE_DISTANCE = 7;
  private static final int HEADING_LEVEL = 3;
  private final CommentResult comments;
  private final DocumentStyleSheet styleSheet;

  public LabeledStatementHeadingFactory(CommentResult comments, DocumentStyleSheet styleSheet) {
    this.comments = comments;
    this.styleSheet = styleSheet;
  }

  public void createHeading(List<FunctionDefinition> funcList) {
    for (FunctionDefinition function : funcList) {
      createHeading(function);
    }
  }

  private void createHeading(FunctionDefinition function) {
    final int lineNumber = function.getLocationInfo().getStartLine() + 1;
    final int index = comments.find(lineNumber);
    final int size = comments.getComments().size();
    // When find gives a negative index, or the index of the last comment (so there is no next
    // one), the method returns at once. In that case not even the heading level is registered.
    if (index < 0 || index >= size - 1) {
      return;
    }

    Comment titleComment = comments.getComments().get(index + 1);
    int lineDistance = (titleComment.getLineNumber() - lineNumber);
    if (0 < lineDistance && lineDistance <= MAXIMUM_LINE_DISTANCE) {
      CommentAnalyser commentAnalyser = new CommentAnalyser(styleSheet.getMaximumCommentLength());
      commentAnalyser.handleCommentBlock(lineNumber, titleComment.getText());
      CommentResult blockResult = commentAnalyser.getResult();
      // Requiring exactly one TEXT result keeps out blocks that the analyser splits into several
      // parts or classifies as another kind.
      if (blockResult.getComments().size() == 1 && blockResult.getComments().get(0).getKind() == CommentKind.TEXT) {
        final String heading = titleComment.getText() + "(" + function.getIdentifierName().getNameString() + ")";
        styleSheet.addHeading(function.getIdentifierName().getNameString(), heading);
        styleSheet.addExcludeCommentLine(titleComment.getLineNumber());
      }
    }

    styleSheet.addHeadingLevel(function.getIdentifierName().getNameString(), HEADING_LEVEL);
  }
}
