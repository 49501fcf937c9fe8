/*
 * Statement that wraps one DefinitionObject through getDeclOrDefn and setDeclOrDefn.
 */
package at.weltatra.codeanalytics.gastm;

public interface DeclarationOrDefinitionStatement extends Statement {

	DefinitionObject getDeclOrDefn();

	void setDeclOrDefn(DefinitionObject value);
}
