package at.weltatra.codeanalytics.rulebook.text;

/**
 * Receives the comments classified by a {@link CommentPattern}.
 */
public interface CommentFactory {
  void addComment(String patternName, int lineNumber, int numberOfLines, CommentKind kind, String text,
      String originalComment);
}
