package at.weltatra.codeanalytics.gastm;

/**
 * The pointer specification is representing anonymous or generic pointer type
 * references.
 * 
 * @see PointerType
 */
public interface ReferenceType extends ConstructedType {

}
