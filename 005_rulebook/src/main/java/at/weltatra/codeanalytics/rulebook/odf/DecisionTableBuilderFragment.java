/*
 * Abstract base for builder fragments that render rulebook decision-table expressions, entries and
 * formulas into an ODF document through the shared builder; subclasses implement the case methods
 * and read the MathML factory, object table and condition-style flag injected by setters.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentContentTable;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;

public abstract class DecisionTableBuilderFragment extends OdfDocumentBuilderFragment {
  private MathMLFactory math;
  private IOdfDocumentContentTable rulebookObjectTable;
  private boolean useConditionStyle;

  protected DecisionTableBuilderFragment(OdfDocumentBuilder builder) {
    super(builder);
  }

  public void setMathMLFactory(MathMLFactory math) {
    this.math = math;
  }

  /**
   * Returns null until setMathMLFactory has been called, so the factory must be set before
   * subclasses use it.
   */
  protected MathMLFactory math() {
    return math;
  }

  public abstract Object caseRBDecisionTableExpression(RBDecisionTableExpression expression);

  public abstract Object caseRBDecisionTableEntry(RBDecisionTableEntry entry);

  public abstract boolean accept(RBFormula formula);

  public abstract Object caseRBFormula(RBFormula formula);

  public void setSMTSolverPath(String yicesProgramPath) {
  }

  public void setObjectTable(IOdfDocumentContentTable rulebookObjectTable) {
    this.rulebookObjectTable = rulebookObjectTable;
  }

  public IOdfDocumentContentTable getObjectTable() {
    return rulebookObjectTable;
  }

  public void setUseConditionStyle(boolean newValue) {
    useConditionStyle = newValue;
  }

  /**
   * Package-private, so only classes in this package can read the flag; false until set.
   */
  boolean useConditionStyle() {
    return useConditionStyle;
  }
}
