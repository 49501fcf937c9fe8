package at.weltatra.codeanalytics.gastm;

/**
 * This is the less operator (&lt;).
 * 
 */
public interface Less extends BinaryOperator {
}
