package at.weltatra.codeanalytics.rulebook.text;

public class DefaultPattern extends CommentPattern {
  private final boolean keepOriginalCommentFormatting;

  /**
   * Creates a new simple comment pattern which accepts every comment.
   * 
   * @param keepOriginalCommentFormatting used to suppress comment text formatting; if set, the comment is kept as it is.
   * @param keepLineFeeds stored in the inherited line feed setting.
   */
  public DefaultPattern(boolean keepOriginalCommentFormatting, boolean keepLineFeeds) {
    this.keepOriginalCommentFormatting = keepOriginalCommentFormatting;
    this.keepLineFeeds = keepLineFeeds;
  }

  @Override
  public boolean acceptComment(int lineNumber, String comment) {
    return true;
  }

  @Override
  public void extractComment(CommentFactory factory, int lineNumber, String comment) {
    int lines = countLines(comment);
    String textContent = comment;
    if (!keepOriginalCommentFormatting) {
      textContent = extractText(comment);
    }
    factory.addComment(DefaultPattern.class.getSimpleName(), lineNumber, lines, CommentKind.TEXT, textContent, comment);
  }
}
