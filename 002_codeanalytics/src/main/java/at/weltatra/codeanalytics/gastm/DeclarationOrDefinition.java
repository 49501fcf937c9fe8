/*
 * Shared supertype of Declaration and Definition, holding storage specifiers, an access kind and
 * linkage specifier text.
 */
package at.weltatra.codeanalytics.gastm;

public interface DeclarationOrDefinition extends DefinitionObject {

	StorageSpecification getStorageSpecifiers();

	void setStorageSpecifiers(StorageSpecification value);

	AccessKind getAccessKind();

	void setAccessKind(AccessKind value);

	String getLinkageSpecifier();

	void setLinkageSpecifier(String value);
}
