/*
 * Paragraph kind adding no members of its own.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBNewPage extends RBParagraph {
}
