/*
 * NumberType subtype; inside this package it hides the simple name of java.lang.Character.
 */
package at.weltatra.codeanalytics.gastm;

public interface Character extends NumberType {
}
