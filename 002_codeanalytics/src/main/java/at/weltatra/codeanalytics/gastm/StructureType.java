package at.weltatra.codeanalytics.gastm;

/**
 * The aggregate of fields that may represent a whole collection of data fields. This is all
 * composing type in one type.
 * 
 * Alignment is in C generally 1, see #pragma pack. 
 * It aggregates the memory of all fields, with only its own
 * memory being padded or padding others. Calculation
 * is max(misalignment(itsFields)).
 * 
 * In programming languages an aggregate is usually the Structure, defined out of
 * fixed size numerically identified fields. This is a fixed size type, which packs
 * fixed sizes of data into larger memory rage field.
 * 
 * The padding can appear anywhere of field of this field, even consisting
 * of zero elements. Further it is important that multiple definitions of
 * one field must be declared with an explicit compiler instruction (called name
 * space or union in COBOL). No padding here occurs, if not caused by the
 * insides. In C definition of a name space may cause memory alignment
 * duplication, which is not duplicated here. The single, "stacked" results of
 * each of these name spaces are only put side by side.
 * 
 * @see ClassDefinition
 */
public interface StructureType extends AggregateType {

}
