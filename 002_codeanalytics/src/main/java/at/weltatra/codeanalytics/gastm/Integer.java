package at.weltatra.codeanalytics.gastm;

/**
 * This is the type referrer to integer type type.
 * The integer type is used for all the default integer types built-in
 * the language. For more restricted type use IntegralType.
 * 
 */
public interface Integer extends IntegralType {
}
