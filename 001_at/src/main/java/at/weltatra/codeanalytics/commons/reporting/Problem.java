package at.weltatra.codeanalytics.commons.reporting;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents a problem in the code. The problem has a String represents the description of the problem, and the line of the
 * source which created the problem.
 */
public class Problem implements Comparable<Problem> {
  public static final int NO_LINE_NUMBER = -1;
  private static final Logger LOG = Logger.getLogger(Problem.class.getName());

  private final String problemText;
  private final int lineNumber;
  private final int columnNumber;
  private File origin;
  private String category;
  private final ProblemType type;

  /**
   * Creates a new Problem with the given text.
   *
   * @param problemText The text of this problem.
   * @param lineNumber The line of the file where this problem occurred. The line number is relative to the origin of this
   *        problem.
   * @param columnNumber The column of the file of this problem. The column number is relative to the origin of this problem. If
   *        you don't know the column number, use <code>0</code>.
   */
  public Problem(String problemText, int lineNumber, int columnNumber) {
    this(problemText, lineNumber, columnNumber, ProblemType.ERROR);
  }

  public Problem(String problemText, int lineNumber, int columnNumber, ProblemType type) {
    this.problemText = problemText;
    this.lineNumber = lineNumber;
    this.columnNumber = columnNumber;
    this.type = type;
  }

  /**
   * Creates a new Problem with the given text and the line number, if the problem has no column-information. Instead of this
   * information, <code>0</code> is stored.
   *
   * @param problemText The text of this problem.
   * @param lineNumber The line of the file where this problem occurred. The line number is relative to the origin of this
   *        problem.
   */
  public Problem(String problemText, int lineNumber) {
    this(problemText, lineNumber, 0);
  }

  /**
   * @return The text of this problem. This text was created in the source code where the problem occurred.
   */
  public String getProblemText() {
    return problemText;
  }

  /**
   * @return The line number of this problem. The line number of this problem normally the same as the line number of one token
   *         in the unit where you can find this problem. If the {@link #origin} isn't <code>null</code> the line number is
   *         relative to this file. Otherwise the line number is relative to the analyzed unit of this {@link Problem}. If there
   *         is no line number available, <code>-1</code> is returned.
   */
  public int lineNumber() {
    return lineNumber;
  }

  /**
   * @return The column number of this problem. The line number of this problem is normally the same as the column number of one
   *         token in the unit where you can find this problem. If the {@link #origin} isn't <code>null</code> the column number
   *         is relative to this file. Otherwise the column number is relative to the analyzed unit of this {@link Problem}.
   */
  public int columnNumber() {
    return columnNumber;
  }

  public void setOrigin(File origin) {
    this.origin = origin;
  }

  /**
   * @return The file in which this problem occurred. This file is the origin of this problem.
   */
  public File getOrigin() {
    return origin;
  }

  public void setCategory(String problemCategory) {
    category = problemCategory;
  }

  /**
   * @return The problem category that is already assigned or <code>null</code>.
   */
  public String getCategory() {
    return category;
  }

  @Override
  public String toString() {
    final StringBuilder text = new StringBuilder();

    if (origin != null) {
      try {
        text.append(origin.getCanonicalPath());
      } catch (final IOException e) {
        LOG.log(Level.WARNING, e.getMessage(), e);
        text.append(origin.getName());
      }

      text.append(":");
    }

    if (lineNumber != -1) {
      text.append(lineNumber);

      if (columnNumber > 0) {
        text.append("/");
        text.append(columnNumber);
      }

      text.append(": ");
    }

    if (type != null) {
      switch (type) {
        case ERROR:
          text.append("Error: ");
          break;

        case WARNING:
          text.append("Warning: ");
          break;

        case INFO:
          text.append("Info: ");
          break;
        default:
          break;
      }
    }

    text.append(problemText);

    if (category != null) {
      text.append(" (");
      text.append(category);
      text.append(")");
    }

    return text.toString();
  }

  /**
   * Prints this {@link Problem} to the given stream. This is normally <code>System.out</code>. This method doesn' add a new
   * line.
   *
   * @param out Prints information about this {@link Problem} into this stream
   */
  public void printToShort(PrintStream out) {
    if (lineNumber != -1) {
      out.print(lineNumber);

      if (columnNumber > 0) {
        out.print("/");
        out.print(columnNumber);
      }

      out.print(": ");
    }

    out.print(problemText);
  }

  /**
   * Compares Problems by the line number.
   */
  @Override
  public int compareTo(Problem other) {
    return lineNumber - other.lineNumber;
  }

  /**
   * @return The type of this problem.
   */
  public ProblemType getType() {
    return type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(problemText, lineNumber, columnNumber, origin, category, type);
  }

  /**
   * The checks if <code>obj</code> is also a {@link Problem}. If so, all attributes of the two objects must be the same, or at
   * least both <code>null</code>.
   */
  @Override
  public boolean equals(Object object) {
    if (!(object instanceof Problem)) {
      return false;
    }

    final Problem other = (Problem) object;

    if (!Objects.equals(problemText, other.problemText)) {
      return false;
    }

    if (!Objects.equals(origin, other.origin)) {
      return false;
    }

    if (!Objects.equals(category, other.category)) {
      return false;
    }

    if (!Objects.equals(type, other.type)) {
      return false;
    }

    return lineNumber == other.lineNumber && columnNumber == other.columnNumber;
  }
}
