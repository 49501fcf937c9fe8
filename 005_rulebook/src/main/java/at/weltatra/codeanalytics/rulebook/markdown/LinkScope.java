package at.weltatra.codeanalytics.rulebook.markdown;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.commons.text.TextStringBuilder;

/**
 * This scope represents the element that creates markdown links.
 */
public class LinkScope extends BufferingScope {
  private static final String linkOpeningTag = "[";
  private static final String linkMiddleTag = "](#";
  /**
   * With the link ID "calc" around the content "Total", these tags produce "[Total](#calc)".
   */
  private static final String linkClosingTag = ")";
  private final String functionCallLinkId; // the ID of the link (to function declaration)
  private boolean isLinkInsideFormula = false;

  protected LinkScope(IContentBuilder contentBuilder, BooleanSupplier addStartingLineBreak,
      BooleanSupplier addFinishingLineBreak, String functionCallLinkId) {
    super(contentBuilder, addStartingLineBreak, addFinishingLineBreak);
    this.functionCallLinkId = functionCallLinkId;
    if (functionCallLinkId != null && FormulaScope.isOpen()) {
      // If we add a link, then we need to temporarily disable math mode
      // and enable it again when the link tags are output.
      FormulaScope.getRootScope().setInMathMode(() -> false);
    }
  }

  public static LinkScope create(IContentBuilder contentBuilder, BooleanSupplier addStartingLinkBreak, BooleanSupplier addFinishingLineBreak,
      String functionCallLinkId) {
    return new LinkScope(contentBuilder, addStartingLinkBreak, addFinishingLineBreak, functionCallLinkId);
  }

  public static boolean isOpen() {
    return DocumentationScope.isOpen(LinkScope.class);
  }

  /**
   * The last entry is returned as the current link and getRootScope takes the first. Both return
   * null instead of failing when no link is open.
   */
  public static LinkScope getCurrentScope() {
    if (!isOpen()) {
      return null;
    }
    List<DocumentationScope> currentDocumentationScopes = getCurrentDocumentationScopes(LinkScope.class);
    return (LinkScope) currentDocumentationScopes.get(currentDocumentationScopes.size() - 1);
  }

  public static LinkScope getRootScope() {
    if (!isOpen()) {
      return null;
    }
    List<DocumentationScope> currentDocumentationScopes = getCurrentDocumentationScopes(LinkScope.class);
    return (LinkScope) currentDocumentationScopes.get(0);
  }

  protected void onBeforeOutput() {
    boolean multipleLinksInSingleFormula =
        FormulaScope.isOpen() && FormulaScope.getRootScope().preCurrentContentBuilder.isNotEmpty();
    // We only want to disable link format output if there is at least one other link in
    // the same formula that has already been processed before.
    if (multipleLinksInSingleFormula) {
      disableLinkFormatOutput(FormulaScope.getRootScope());
    }
  }

  /**
   * formulaRootScope is only dereferenced in the tag helpers after FormulaScope.isOpen() is
   * checked. Without a link ID, the content is copied through unchanged.
   */
  @Override
  protected void outputContent() {
    // ~~ add the current content to the builder ~~
    FormulaScope formulaRootScope = FormulaScope.getRootScope();
    // Only add the link formatting markdown if we have a match of a function declaration ID
    if (functionCallLinkId != null) {
      outputLinkOpeningTags(formulaRootScope);
    }

    // Inside a formula the tags go to the root formula's pre and post builders, so only the
    // content itself lands in outerBuilder here.
    outerBuilder.append(currentBuilder.toString());

    if (functionCallLinkId != null) {
      outputLinkClosingTags(formulaRootScope);
    }
  }

  @Override
  protected void outputStartingLineBreak() {
    // ~ add a line break before adding the function link ~
    TextStringBuilder outputLineBreakBuilder = outerBuilder;
    // We need to add a line break before any links...
    // If we are adding a link within a formula, add the line break to the pre-content-builder instead.
    if (FormulaScope.isOpen()) {
      // Only the root formula's builder is used, so nested formulas share one pre-content buffer.
      outputLineBreakBuilder = FormulaScope.getRootScope().preCurrentContentBuilder;
    }
    if (addStartingLineBreak.getAsBoolean()) {
      outputLineBreakBuilder.appendln("");
    }
  }

  @Override
  protected void outputFinishingLineBreak() {
    // ~ add a line break after adding the function link ~
    TextStringBuilder outputLineBreakBuilder = outerBuilder;
    // We need to add a line break after any links...
    // If we are adding a link within a formula, add the line break to the post-content-builder instead.
    if (FormulaScope.isOpen()) {
      outputLineBreakBuilder = FormulaScope.getRootScope().postCurrentContentBuilder;
    }
    if (addFinishingLineBreak.getAsBoolean()) {
      outputLineBreakBuilder.appendln("");
    }
  }

  private void outputLinkOpeningTags(FormulaScope formulaRootScope) {
    TextStringBuilder outputLinkOpeningTagsBuilder = outerBuilder;
    // Set the pre/post content builders with '[' and '](...)' instead if a formula is open.
    if (FormulaScope.isOpen()) {
      // Math mode was switched off in the constructor; it is switched back on only once the
      // opening tag is written.
      outputLinkOpeningTagsBuilder = formulaRootScope.preCurrentContentBuilder;
      formulaRootScope.setInMathMode(() -> true);
      // NOTE: We need to enable math mode here, otherwise LaTeX does not work inside links.
    }
    // Apply the link to the contents
    outputLinkOpeningTagsBuilder
            .append(linkOpeningTag);
  }

  private void outputLinkClosingTags(FormulaScope formulaRootScope) {
    TextStringBuilder outputLinkClosingTagsBuilder = outerBuilder;
    // Set the pre/post content builders with '[' and '](...)' instead if a formula is open.
    if (FormulaScope.isOpen()) {
      outputLinkClosingTagsBuilder = formulaRootScope.postCurrentContentBuilder;
      // Since we closed the link, the formula root scope outputs a LaTeX new line
      // only if a line break was requested at the end of the LinkScope.
      // NOTE: LaTeX new line is output in FormulaScope.outputContent()
      // when the current formula root scope is closed.
      formulaRootScope.setWithLatexNewLine(addFinishingLineBreak);
      // At this point we can disable output of any line breaks since they are processed directly when
      // handling the LaTeX new line conditionals above.
      formulaRootScope.addFinishingLineBreak = () -> false;
      // The field is replaced only after setWithLatexNewLine has received the original supplier,
      // which keeps the line-break request. Swapping the order would always suppress the LaTeX new
      // line.
      addFinishingLineBreak = () -> false;
    }
    // Apply the link to the contents
    outputLinkClosingTagsBuilder
            .append(linkMiddleTag)
            .append(functionCallLinkId)
            .append(linkClosingTag);
  }

  /**
   * Disables the output of the character before and after the link.
   */
  private void disableLinkFormatOutput(FormulaScope formulaRootScope) {
    // ~ We currently have a link within the formula scope, remove any starting and ending separators ~
    // (That is, the character that starts/ends the link/code block)
    formulaRootScope.setOmitPreContentBuilderOutput();
    formulaRootScope.setOmitPostContentBuilderOutput();
  }
}
