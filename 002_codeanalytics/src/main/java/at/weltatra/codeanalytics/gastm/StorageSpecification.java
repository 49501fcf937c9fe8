package at.weltatra.codeanalytics.gastm;

/**
 * The model element declaring the storage specification for fields and methods in
 * each class of a definition.
 * 
 * These can be for example definitions of the static class, globally defined field,
 * a field defined per class (as opposed static stored) etc.
 * 
 * @see FunctionDefinition
 * @see ClassFieldDefinition
 * @see NoDef
 * @see PerClassMember
 * 
 */
public interface StorageSpecification extends MinorSyntaxObject {

}
