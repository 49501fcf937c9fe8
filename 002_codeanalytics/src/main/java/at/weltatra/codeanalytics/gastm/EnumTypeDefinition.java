/*
 * A type definition whose defined type is an EnumType, read and replaced through one getter and
 * setter pair.
 */
package at.weltatra.codeanalytics.gastm;

public interface EnumTypeDefinition extends TypeDefinition {

	EnumType getDefinitionType();

	void setDefinitionType(EnumType value);
}
