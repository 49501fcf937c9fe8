/*
 * Literal subtype; CSI compares it only by its text, never by order.
 */
package at.weltatra.codeanalytics.gastm;

public interface EnumLiteral extends Literal {
}
