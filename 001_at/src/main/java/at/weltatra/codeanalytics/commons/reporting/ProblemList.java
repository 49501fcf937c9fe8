package at.weltatra.codeanalytics.commons.reporting;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of {@link Problem}s. Every plugin can report some {@link Problem}s.
 */
public class ProblemList {
  private final Set<Problem> resultSet = new HashSet<>();
  private final ArrayList<Problem> resultList = new ArrayList<>();

  class UnsupportedEncodingRuntimeException extends RuntimeException {
    static private final long serialVersionUID = -4746592110309514287L;

    public UnsupportedEncodingRuntimeException(UnsupportedEncodingException e) {
      super(e);
    }

  }

  public ProblemList() {

  }

  /**
   * @param problems A list of problems to initialize this list.
   */
  public ProblemList(List<Problem> problems) {
    resultList.addAll(problems);
  }

  /**
   * @return The overall size of this {@link ProblemList}.
   */
  public int size() {
    return resultList.size();
  }

  /**
   * Add a new problem to this {@link ProblemList}. Alle problems which has an origin are unique, so the same problem is only
   * reported once. To get all the reported problems, call {@link #allProblems()}.
   *
   * @param p The Problem to add.
   *
   * @return <code>true</code>, if this is a new occurred problem. If the problem was already reported and not added,
   *         then <code>false</code> is return. If {@link Problem#getOrigin()} returns <code>null</code>, always
   *         <code>true</code> is returned.
   */
  public boolean report(Problem p) {
    if (p.getOrigin() != null) {
      if (resultSet.contains(p)) {
        return false;
      }

      resultSet.add(p);
    }

    resultList.add(p);
    return true;
  }

  /**
   * Returns all problems of the given {@link ProblemType}.
   *
   * @param type The {@link ProblemType} of the problems to look for.
   * @return All problems of that level.
   */
  public Problem[] getProblems(ProblemType type) {
    Contract.assertNotNull(type);
    List<Problem> problemsOfType = new ArrayList<>();
    for (Problem p : resultList) {
      if (type.equals(p.getType())) {
        problemsOfType.add(p);
      }
    }
    Problem[] all = new Problem[problemsOfType.size()];
    problemsOfType.toArray(all);
    return all;
  }

  /**
   * @return All reported problems, inclusive the duplicates.
   */
  public Problem[] allProblems() {
    final Problem[] all = new Problem[resultList.size()];
    resultList.toArray(all);
    return all;
  }

  /**
   * Writes all reported problems into the given {@link PrintStream}, normally this is either <code>System.out</code> or
   * <code>System.err</code>.
   *
   * @param out Writes all problems into this {@link PrintStream}.
   */
  public void printTo(PrintStream out) {
    Collections.sort(resultList);

    for (Problem p : resultList) {
      out.println(p.toString());
    }
  }

  /**
   * Writes for all problems some information to the given {@link PrintStream}.
   *
   * @param out Writes the most important information of each problem into this {@link PrintStream}.
   */
  public void printToShort(PrintStream out) {
    Collections.sort(resultList);

    for (Problem p : resultList) {
      p.printToShort(out);
      out.println();
    }
  }

  @Override
  public String toString() {
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(buffer);
    printTo(ps);

    try {
      return buffer.toString("ISO-8859-1");
    } catch (final UnsupportedEncodingException e) {
      throw new UnsupportedEncodingRuntimeException(e);
    }
  }

  /**
   * Clears the complete ProblemList. All problems are removed.
   */
  public void clear() {
    resultList.clear();
    resultSet.clear();
  }

  /**
   * Adds all the problems from <code>other</code>. If same problems occurred, only problems with origin set are unique.
   *
   * @param other The other problemlist.
   */
  public void addAll(ProblemList other) {
    resultList.addAll(other.resultList);
    resultSet.addAll(other.resultSet);
  }
}
