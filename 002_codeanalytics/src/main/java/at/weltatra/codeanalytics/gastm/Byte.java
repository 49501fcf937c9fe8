/*
 * NumberType subtype; inside this package it hides the simple name of java.lang.Byte.
 */
package at.weltatra.codeanalytics.gastm;

public interface Byte extends NumberType {
}
