package at.weltatra.codeanalytics.commons.reporting;

import java.io.File;

/**
 * The handler to report problems. Use this class to deliver all the {@link Problem} you create in your plugin to the
 * {@link ProblemList}.
 */
public class ProblemHandler {
  private File origin;

  private ProblemList problems;

  /**
   * The {@link ProblemList} is the target, where all problems are published.
   *
   * @param problems The {@link ProblemList} to store all the problems.
   */
  public ProblemHandler(ProblemList problems) {
    this.problems = problems;
  }

  protected void handle(Problem p) {
    if (origin != null && p.getOrigin() == null) {
      p.setOrigin(origin);
    }

    if (problems != null) {
      problems.report(p);
    }
  }

  /**
   * The origin is the file of which all information this {@link ProblemHandler} handles.
   *
   * @param origin The origin of the codelib-file.
   */
  public void setOrigin(File origin) {
    this.origin = origin;
  }

  public ProblemList getProblemList() {
    return problems;
  }

  /**
   * Sets the problemlist of this handler.
   *
   * @param problems The {@link ProblemList} to store all the problems.
   */
  public void setProblemList(ProblemList problems) {
    this.problems = problems;
  }
}
