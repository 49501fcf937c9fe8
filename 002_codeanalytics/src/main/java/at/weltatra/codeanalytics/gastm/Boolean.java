/*
 * PrimitiveType subtype; inside this package it hides the simple name of java.lang.Boolean.
 */
package at.weltatra.codeanalytics.gastm;

public interface Boolean extends PrimitiveType {
}
