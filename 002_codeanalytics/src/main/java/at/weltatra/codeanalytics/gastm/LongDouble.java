package at.weltatra.codeanalytics.gastm;

/**
 * This represent the long double type. It is only used if the type
 * is explicitly flagged as double (declared with 'long' keyword).
 * 
 */
public interface LongDouble extends RealType {
}
