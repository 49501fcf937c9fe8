/*
 * Holds per-function flags and a virtual specifier as a minor syntax object, each through a getter
 * and setter.
 */
package at.weltatra.codeanalytics.gastm;

public interface FunctionMemberAttributes extends MinorSyntaxObject {

	/**
	 * These three flags are java.lang.Boolean and may hold null, unlike the four primitive boolean
	 * flags below, which are always true or false.
	 */
	java.lang.Boolean getIsFriend();

	void setIsFriend(java.lang.Boolean value);

	java.lang.Boolean getIsInLine();

	void setIsInLine(java.lang.Boolean value);

	java.lang.Boolean getIsThisConst();

	void setIsThisConst(java.lang.Boolean value);

	VirtualSpecification getVirtualSpecifier();

	void setVirtualSpecifier(VirtualSpecification value);

	boolean isOverride();

	void setOverride(boolean value);

	boolean isDefault();

	void setDefault(boolean value);

	boolean isPureVirtual();

	void setPureVirtual(boolean value);

	boolean isDelete();

	void setDelete(boolean value);
}
