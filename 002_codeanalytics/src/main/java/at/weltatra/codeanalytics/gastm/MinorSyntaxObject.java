package at.weltatra.codeanalytics.gastm;

/**
 * This is general syntax object with several minor context (not scope!).
 * Those objects are used to provide type or cast information. Examples for this
 *  are types used in cast expressions, as well as Names (without reference), etc.
 * The differing factor is whether the node can alter the generic expression it is nested in
 * or it cannot (e.g., cast expressions).
 * 
 */
public interface MinorSyntaxObject extends GASTMSyntaxObject {
}
