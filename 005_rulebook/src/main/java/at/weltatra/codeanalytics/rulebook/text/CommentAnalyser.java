package at.weltatra.codeanalytics.rulebook.text;

import at.weltatra.codeanalytics.rulebook.doc.parser.CommentParser;
import at.weltatra.codeanalytics.rulebook.doc.parser.ICommentHandler;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects the comments of a source file and classifies each block through the {@link CommentPattern}s: commented-out
 * code is IGNORE, everything else TEXT. Empty blocks, blocks with more than {@code maximumCommentLength} lines
 * (banners, licence headers) and inline comments are IGNORE as well. Each comment records the COBOL division it
 * appears in.
 */
public class CommentAnalyser implements ICommentHandler, CommentFactory {
  private static final Pattern DIVISION_HEADER = Pattern.compile(
      "^(?:\\d{6})?\\s*(IDENTIFICATION|ID|ENVIRONMENT|DATA|PROCEDURE)\\s+DIVISION\\b", Pattern.CASE_INSENSITIVE);

  private final int maximumCommentLength;
  private final List<CommentPattern> patterns;
  private CommentParser commentParser;
  private CommentResult result;
  private Division division;

  /**
   * @param maximumCommentLength the maximum number of lines of a TEXT comment; 0 or less for no limit.
   */
  public CommentAnalyser(int maximumCommentLength) {
    this.maximumCommentLength = maximumCommentLength;
    this.patterns = Arrays.asList(new DisabledCodePattern(), new DefaultPattern(false, false));
    this.result = new CommentResult();
    this.division = Division.Procedure;
  }

  public void setCommentParser(CommentParser commentParser) {
    this.commentParser = commentParser;
  }

  /**
   * Reads the source file line by line through the comment parser; the result replaces the previous one.
   */
  public void processSourceFile(File file) {
    if (commentParser == null) {
      throw new IllegalStateException("The comment parser is not set (call setCommentParser).");
    }
    result = new CommentResult();
    division = Division.Procedure;
    try (LineNumberReader reader = new LineNumberReader(new FileReader(file))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        commentParser.handleLine(reader.getLineNumber(), line);
        updateDivision(line);
      }
      commentParser.close();
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read " + file, e);
    }
  }

  private void updateDivision(String line) {
    Matcher matcher = DIVISION_HEADER.matcher(line);
    if (matcher.find()) {
      switch (matcher.group(1).toUpperCase()) {
        case "IDENTIFICATION":
        case "ID":
          division = Division.Identification;
          break;
        case "ENVIRONMENT":
          division = Division.Environment;
          break;
        case "DATA":
          division = Division.Data;
          break;
        default:
          division = Division.Procedure;
      }
    }
  }

  public CommentResult getResult() {
    return result;
  }

  /**
   * Block comments keep their line feeds, so that their lines are counted.
   */
  @Override
  public boolean getFeature(String featureName) {
    return FEATURE_NEW_LINE_IN_BLOCK_COMMENTS.equals(featureName);
  }

  @Override
  public void handleCommentBlock(int lineNumber, String comment) {
    for (CommentPattern pattern : patterns) {
      if (pattern.acceptComment(lineNumber, comment)) {
        pattern.extractComment(this, lineNumber, comment);
        return;
      }
    }
  }

  @Override
  public void handleInlineComment(int lineNumber, String comment) {
    result.add(new Comment(lineNumber, 1, CommentKind.IGNORE, comment.trim(), division));
  }

  @Override
  public void addComment(String patternName, int lineNumber, int numberOfLines, CommentKind kind, String text,
      String originalComment) {
    if (text.isEmpty() || maximumCommentLength > 0 && numberOfLines > maximumCommentLength) {
      kind = CommentKind.IGNORE;
    }
    result.add(new Comment(lineNumber, numberOfLines, kind, text, division));
  }
}
