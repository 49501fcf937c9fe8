package at.weltatra.codeanalytics.commons.reporting;

/**
 * Defines all the type of problems a {@link Problem} can have. Problems should be reported as {@link #INFO}, if the
 * problem can be ignored easily. In contrast to a problem with the level {@link #ERROR} the system has for sure an internal
 * problem and it would be better to stop any processing in this case.
 */
public enum ProblemType {
  ERROR, WARNING, INFO;
}
