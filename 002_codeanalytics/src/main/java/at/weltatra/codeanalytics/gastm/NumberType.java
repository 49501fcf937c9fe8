package at.weltatra.codeanalytics.gastm;

/**
 * The type element represents all computable numeric types.
 * 
 * This abstract type is designed to group all Numeric types and in some
 * programming languages to group types that represent the Number concept.
 * 
 */
public interface NumberType extends PrimitiveType {

    /**
     * The signage of the number, which gives the limit of required representation
     * of numeric value range. 
     * 
     * The number types (bar Void) are always default with signed property. However
     * many times in usual code will not be used with in mind of negative numbers and
     * we can only use positive values by it.
     * 
     * Many times this is true with the range Integers in low-level languages such as
     * C/C++ even like Byte. So in this case we would say give the property a value of 
     * false, if it can not be negative.
     * 
     * @return the booling value of signed or unsigned range
     */
    java.lang.Boolean getIsSigned();

    /**
     * Set the value of the unsigned status of the number type - see {@link NumberType#getIsSigned()}.
     * Default is that a number is signed.
     * 
     * @param value the signage value
     */
    void setIsSigned(java.lang.Boolean value);

}
