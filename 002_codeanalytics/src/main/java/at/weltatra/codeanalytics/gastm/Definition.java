/*
 * Definition with an identifier name and a type; DataDefinition, EntryDefinition and
 * EnumLiteralDefinition extend it.
 */
package at.weltatra.codeanalytics.gastm;

public interface Definition extends DeclarationOrDefinition {

	Name getIdentifierName();

	void setIdentifierName(Name value);

	TypeReference getDefinitionType();

	void setDefinitionType(TypeReference value);
}
