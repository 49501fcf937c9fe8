package at.weltatra.codeanalytics.rulebook.text;

import java.util.regex.Pattern;

/**
 * Strategy for classifying a comment block. The first pattern that accepts a comment extracts it; by default the
 * comment is reported as {@link CommentKind#IGNORE}.
 */
public abstract class CommentPattern {
  private static final Pattern DECORATION = Pattern.compile("[*=#/+~_.\\-]*");

  /** Keep the line feeds of a multi-line comment in the extracted text; otherwise the lines are joined by blanks. */
  protected boolean keepLineFeeds;

  public abstract boolean acceptComment(int lineNumber, String comment);

  public void extractComment(CommentFactory factory, int lineNumber, String comment) {
    factory.addComment(getClass().getSimpleName(), lineNumber, countLines(comment), CommentKind.IGNORE,
        extractText(comment), comment);
  }

  protected int countLines(String comment) {
    return comment.split("\r\n|\r|\n", -1).length;
  }

  /**
   * Normalises the whitespace of a comment: each line is trimmed and its runs of whitespace become one blank, empty
   * lines and decoration lines (only characters such as {@code * - = # /}, e.g. the rest of a Javadoc opener) are
   * dropped, and the lines are joined by a line feed or a blank (see {@link #keepLineFeeds}).
   */
  protected String extractText(String comment) {
    StringBuilder text = new StringBuilder();
    for (String line : comment.split("\r\n|\r|\n")) {
      String normalised = line.trim().replaceAll("\\s+", " ");
      if (DECORATION.matcher(normalised).matches()) {
        continue;
      }
      if (text.length() > 0) {
        text.append(keepLineFeeds ? '\n' : ' ');
      }
      text.append(normalised);
    }
    return text.toString();
  }
}
