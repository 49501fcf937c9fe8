package at.weltatra.codeanalytics.commons.reporting;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This type of {@link Problem} is created, if the program has an internal error and the program wants to inform the user about
 * that. The internal problem keeps a {@link Throwable} for debugging.
 */
public class InternalProblem extends Problem {
  private final Throwable throwable;
  private String userMessage;

  /**
   * Creates a new Problem with the given text.
   *
   * @param problemText The text of this problem.
   * @param throwable The real throw-exception.
   */
  public InternalProblem(String problemText, Throwable throwable) {
    super(problemText, -1);
    this.throwable = throwable;
  }

  /**
   * See {@link #InternalProblem(String, Throwable)}.
   *
   * @param throwable The real throw-exception.
   */
  public InternalProblem(Throwable throwable) {
    super("", -1);
    this.throwable = throwable;
  }

  /**
   * @return The error that created this {@link InternalProblem}.
   */
  public Throwable getThrowable() {
    return throwable;
  }

  /**
   * Creates a text that can be written into a log-file.
   *
   * @return The internal information about the description and the stack-trace.
   */
  public String getInternalError() {
    final StringBuilder builder = new StringBuilder();

    if (throwable != null) {
      builder.append("[[ERROR: ");
      builder.append(getProblemText());

      if (throwable.getMessage() != null) {
        builder.append(" ");
        builder.append(throwable.getMessage());
      } else {
        builder.append("Exception: ");
        builder.append(throwable.getClass().getName());
      }

      builder.append("]]");
      builder.append("\n");
      builder.append("Stacktrace:\n");

      final StringWriter stringWriter = new StringWriter();
      final PrintWriter printWriter = new PrintWriter(stringWriter);

      throwable.printStackTrace(printWriter);
      builder.append(stringWriter.toString());
    }

    return builder.toString();
  }

  @Override
  public String toString() {
    if (userMessage != null) {
      return userMessage;
    }

    return "Internal problem; please use option -log <path>";
  }

  /**
   * @param string The message shown to the user instead of the default text.
   */
  public void setUserMessage(String string) {
    userMessage = string;
  }
}
