package at.weltatra.codeanalytics.gastm;

/**
 * The floating point number type, representing numerical position in all known
 * number representational formats besides Integer.
 * 
 * Some languages (such as C/C++) have precise requirements of precision of a
 * floating types. These are the ranges single (32 bit), double (64 bit) and
 * long double ({l28 bit}) and then we should use the precision property. The
 * precision should be set always also to default value when the appropriate
 * value is not given completely in precise binary representation. For C/C++ this
 * is generally the 64 bit value.
 * 
 * If the precision is not given by the programming language or you do not wish
 * to go down to specific token this should not be set.
 * 
 */
public interface Real extends RealType {

}
