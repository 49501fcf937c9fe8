package at.weltatra.codeanalytics.gastm;

/**
 * {@link QualifiedIdentifierReference} accessing the direct reference to
 * semantic entity itself. This is for C-like languages generally the access
 * over dot in a structure, which access aggregate structures or type entities.
 * It is used also in Java and another similar languages for access of
 * data/entities but also for any inner access, like a call, etc.
 * 
 * For writing the sequence <code>
 *  X (taxID)⁺ (.Y)*
 * </code> etc.
 * we would create therefore instead the nested structure of
 * 
 * ((((x)(taxId)) -> .Y) -> .Z) etc.
 * 
 * The semantic access to entity is also given properly.
 * 
 * @see QualifiedIdentifierReference
 */
public interface QualifiedOverData extends QualifiedIdentifierReference {

}
