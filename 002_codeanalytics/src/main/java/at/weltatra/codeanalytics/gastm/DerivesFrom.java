/*
 * Base-class entry listed by ClassType: a NamedTypeReference class name plus a virtual specifier
 * and an access kind.
 */
package at.weltatra.codeanalytics.gastm;

public interface DerivesFrom extends MinorSyntaxObject {

	VirtualSpecification getVirtualSpecifier();

	void setVirtualSpecifier(VirtualSpecification value);

	AccessKind getAccessKind();

	void setAccessKind(AccessKind value);

	NamedTypeReference getClassName();

	void setClassName(NamedTypeReference value);
}
