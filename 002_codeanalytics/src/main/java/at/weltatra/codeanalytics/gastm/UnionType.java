package at.weltatra.codeanalytics.gastm;

/**
 * The aggregate of fields that may each contain all the data fields. This is all
 * fields in one view over one type.
 * 
 * Alignment is in C generally 1, see #pragma pack. So the biggest field
 * determines the memory consumption (where all possible memory the union
 * occupies, using all given memory in one area towards being IO), decides to
 * union and impacts its own fields (making sure of possible alignment).
 * 
 * In programming languages an aggregate is usually the Union Type, defined out of
 * fixed size numerically identified fields. This can generally be a reference of
 * defined pointer (memory location) and an instance (or COBOL handles anyway with its tools or all structure).
 * 
 * An object is regarded by its maximal extent on the memory model, with
 * accessible fields have base and each field applies on max addressability, it's
 * its own subtype (where positioned itself inside) and from 0 byte base + field
 * size to max size storage. Field storage size may be 0 - no direct data, max
 * potential addressable bytes are occupied. These fields are leading the first
 * initial field, so NameSpace or Struct, bug are no MEMBER fields.
 * 
 * Field addressability is the distance in bytes between the two addresses of
 * consecutive elements in the field.
 * 
 * Comparable constructs are VB Equivalence, FORTRAN Equivalence and the C Union
 * type.
 * 
 * @see ClassDefinition
 */
public interface UnionType extends AggregateType {

}
