package at.weltatra.codeanalytics.gastm;

/**
 * {@link QualifiedIdentifierReference} accessing the reference to pointer
 * of entity. This is for C-like languages generally the access over arrow
 * in a structure, which access pointers or non-referenceable arbitrary
 * constructs.
 * 
 * For writing the sequence <code>
 *  X (taxID)⁺ (*Y)*
 * </code> etc.we would create therefore
 * instead the nested structure of
 * 
 * (((x)(taxId) -> Y) -> Z) etc.
 * 
 * Semantic qualification here is possible over the arrow
 * qualification type.
 * 
 * For arbitrary qualifier chains working over data and pointer
 * the chain needs to be build making sure that the nesting
 * order is preserved.
 * 
 * @see QualifiedIdentifierReference
 */
public interface QualifiedOverPointer extends QualifiedIdentifierReference {

}
