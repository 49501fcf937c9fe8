package at.weltatra.codeanalytics.rulebook.markdown;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * This scope represents the element that actually creates LaTeX formulas.
 *
 */
public class FormulaScope extends BufferingScope<FormulaScope> {
  /**
   * Determines if we are currently in math mode (determined by $ signs) or not.
   */
  private BooleanSupplier inMathMode = () -> true;
  private BooleanSupplier withLatexNewLine = () -> true;
  private BooleanSupplier isPartOfRightHandSide = () -> false;

  protected FormulaScope(IContentBuilder contentBuilder, BooleanSupplier inMathMode,
                         BooleanSupplier addFinishingLineBreak, BooleanSupplier withLatexNewLine) {
    // Skip adding a starting line break for formulas - they typically represent inline expressions, not standalone
    // blocks.
    super(contentBuilder, () -> false, addFinishingLineBreak);
    this.inMathMode = inMathMode;
    this.withLatexNewLine = withLatexNewLine;
  }

  public void setInMathMode(BooleanSupplier inMathMode) {
    this.inMathMode = inMathMode;
  }

  public void setWithLatexNewLine(BooleanSupplier withLatexNewLine) {
    this.withLatexNewLine = withLatexNewLine;
  }

  public boolean isInMathMode() {
    return inMathMode.getAsBoolean();
  }

  public static FormulaScope create(IContentBuilder contentBuilder) {
    return create(contentBuilder, () -> true, () -> false, () -> true);
  }

  public boolean isPartOfRightHandSide() {
    return isPartOfRightHandSide.getAsBoolean();
  }

  public void setIsPartOfRightHandSide(BooleanSupplier isPartOfRightHandSide) {
    getRootScope().isPartOfRightHandSide = isPartOfRightHandSide;
  }

  public static FormulaScope create(IContentBuilder contentBuilder, BooleanSupplier withMathMode,
                                    BooleanSupplier withFinishingLineBreak, BooleanSupplier withLatexNewLine) {
    if (isOpen()) {
      // If this scope already exists, we don't want to create nested formulas. Instead, the nested scope
      // is created without math mode and without a finishing line break.
      return new FormulaScope(contentBuilder, () -> false, () -> false, () -> true);
    }
    // ~ otherwise, create a new formula scope normally ~
    return new FormulaScope(contentBuilder, withMathMode, withFinishingLineBreak, withLatexNewLine);
  }

  public static boolean isOpen() {
    return DocumentationScope.isOpen(FormulaScope.class);
  }

  public static FormulaScope getCurrentScope() {
    if (!isOpen()) {
      return null;
    }
    List<DocumentationScope> currentDocumentationScopes = getCurrentDocumentationScopes(FormulaScope.class);
    return (FormulaScope) currentDocumentationScopes.get(currentDocumentationScopes.size() - 1);
  }

  public static FormulaScope getRootScope() {
    if (!isOpen()) {
      return null;
    }
    List<DocumentationScope> currentDocumentationScopes = getCurrentDocumentationScopes(FormulaScope.class);
    return (FormulaScope) currentDocumentationScopes.get(0);
  }

  public static boolean requiresMathMode(String outputValue) {
    return outputValue.contains("\\");
  }

  protected void outputContent() {
    if (inMathMode.getAsBoolean()) {
      outerBuilder.append("$");
    }
    outerBuilder.append(currentBuilder.toString());
    if (inMathMode.getAsBoolean()) {
      if (withLatexNewLine.getAsBoolean()) {
        outerBuilder.append("\\newline");
      }
      outerBuilder.append("$");
    }
  }
}
