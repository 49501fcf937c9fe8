package at.weltatra.codeanalytics.gastm;

/**
 * This is type referrer to long integer type The use of this is discouraged in
 * favor of the more restricted type IntegralType.
 * 
 */
public interface LongInteger extends IntegralType {
}
