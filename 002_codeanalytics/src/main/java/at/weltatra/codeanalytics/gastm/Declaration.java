/*
 * Declaration with an identifier name and a declared type; getDefRef links it to a Definition.
 */
package at.weltatra.codeanalytics.gastm;

public interface Declaration extends DeclarationOrDefinition {

	Definition getDefRef();

	void setDefRef(Definition value);

	Name getIdentifierName();

	void setIdentifierName(Name value);

	TypeReference getDeclarationType();

	void setDeclarationType(TypeReference value);
}
