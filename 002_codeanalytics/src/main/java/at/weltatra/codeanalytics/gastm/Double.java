/*
 * RealType subtype; inside this package it hides java.lang.Double, which CSI still uses.
 */
package at.weltatra.codeanalytics.gastm;

public interface Double extends RealType {
}
