/*
 * Literal subtype; CSI reads its text, ignoring case, as true or false.
 */
package at.weltatra.codeanalytics.gastm;

public interface BooleanLiteral extends Literal {
}
