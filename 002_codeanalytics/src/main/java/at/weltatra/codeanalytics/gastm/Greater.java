package at.weltatra.codeanalytics.gastm;

/**
 * This is the greater operator (&gt;).
 * 
 */
public interface Greater extends BinaryOperator {
}
