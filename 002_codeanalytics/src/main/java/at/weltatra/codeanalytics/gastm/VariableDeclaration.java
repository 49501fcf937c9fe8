package at.weltatra.codeanalytics.gastm;

/**
 * The declaration of a variable. This is the same as {@link VariableDefinition}
 * and just embeds the declared object.
 * 
 * This declaration is applicable only in local relation of the shadowed variable. So all the definitions in the local
 * (imported) code of variable definitions are referencable by the locally declared variable.
 * 
 */
public interface VariableDeclaration extends Declaration {
    
    /**
     * The defined property making the variable mutable and immutable by hand.
     * 
     * @return the defined status
     */
    java.lang.Boolean getIsMutable();

    /**
     * The sets the mutability of the variable (see  {@link VariableDeclaration#getIsMutable()})
     * 
     * @param value the modifiability of the variable
     */
    void setIsMutable(java.lang.Boolean value);

}
