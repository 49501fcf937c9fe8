package at.weltatra.codeanalytics.gastm;

/**
 * The integral type for 16 bit representation of non-floating precision numbers
 * concept. This is according to app C/C++ call signed.
 * 
 */
public interface ShortInteger extends IntegralType {

}
