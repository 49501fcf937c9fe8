package at.weltatra.codeanalytics.commons.reporting;

import java.io.PrintStream;
import java.util.Set;

/**
 * A special {@link ProblemList}, which not only writes all problems to the {@link ProblemList}, the class also prints them
 * directly to an {@link PrintStream}.
 */
public class ReportingProblemList extends ProblemList {

  private final Set<String> ignore;
  private final boolean reportProblemType;
  private final PrintStream out;

  public ReportingProblemList(final Set<String> ignore) {
    this(ignore, false);
  }


  /**
   * Creates a list that prints new problems to <code>System.out</code>, except problems whose category is in
   * <code>ignore</code>.
   */
  public ReportingProblemList(final Set<String> ignore, final boolean reportProblemType) {
    this.ignore = ignore;
    this.reportProblemType = reportProblemType;

    this.out = System.out;
  }

  @Override
  public boolean report(Problem p) {
    final boolean newProblem = super.report(p);

    if (!newProblem) {
      return false;
    }

    final StringBuilder builder = new StringBuilder();

    if (reportProblemType) {
      builder.append(toString(p.getType()));
      builder.append(": ");
    }

    if (p.getCategory() == null || !ignore.contains(p.getCategory())) {
      builder.append(p.toString());
      out.println(builder.toString());
    }

    return newProblem;
  }

  private String toString(ProblemType type) {
    switch (type) {
      case ERROR:
        return "Error";

      case INFO:
        return "Info";

      case WARNING:
        return "Warning";
    }

    throw new UnsupportedOperationException("ProblemType is unkown");
  }
}
