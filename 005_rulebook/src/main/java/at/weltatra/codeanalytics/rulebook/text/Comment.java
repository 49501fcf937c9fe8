/*
 * Immutable record of one classified comment block: its first line, line count, kind, normalised
 * text and the COBOL division current when it was added.
 */
package at.weltatra.codeanalytics.rulebook.text;

/**
 * One classified comment block of a source file.
 */
public class Comment {
  private final int lineNumber;
  /**
   * Inline comments are always recorded as one line.
   */
  private final int numberOfLines;
  private final CommentKind kind;
  private final String text;
  /**
   * Defaults to Procedure for sources without division headers.
   */
  private final Division division;

  public Comment(int lineNumber, int numberOfLines, CommentKind kind, String text, Division division) {
    this.lineNumber = lineNumber;
    this.numberOfLines = numberOfLines;
    this.kind = kind;
    this.text = text;
    this.division = division;
  }

  public int getLineNumber() {
    return lineNumber;
  }

  public int getNumberOfLines() {
    return numberOfLines;
  }

  public CommentKind getKind() {
    return kind;
  }

  public String getText() {
    return text;
  }

  public Division getDivision() {
    return division;
  }
}
