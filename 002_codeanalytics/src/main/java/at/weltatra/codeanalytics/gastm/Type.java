package at.weltatra.codeanalytics.gastm;

/**
 * Model element which represents a type of an language element (i.e. a type of
 * a modifiability). Has optionally either a reference to an definition or a
 * simple type.
 * 
 */
public interface Type extends GASTMSyntaxObject {

    /**
     * Property which identifies if the type is meant to be a constant
     * throughout the code. This means, that it is guaranteed that the
     * variable will statically hold the value duriorg code emission.
     * 
     * There are not applicable rules for the application of changes and the
     * type information here.
     * 
     * @return the boolean indicating that this is a constant.
     */
    java.lang.Boolean getIsConst();

    /**
     * Sets if type is constant, see {@link Type#getIsConst()}.
     * 
     * @param value is the type of correctly defined data constant
     */
    void setIsConst(java.lang.Boolean value);

}
