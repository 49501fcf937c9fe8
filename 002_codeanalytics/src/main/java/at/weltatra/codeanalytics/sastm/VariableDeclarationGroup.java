/*
 * A Declaration that groups DataDefinition entries and records three boolean flags, a retain-type
 * string and a VariableDeclarationGroupType giving the section kind of the group.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.Declaration;

import org.eclipse.emf.common.util.EList;

public interface VariableDeclarationGroup extends Declaration 
{
	boolean isConstant();

	void setConstant(boolean value);

	boolean isReduex();

	void setReduex(boolean value);

	boolean isPersistent();

	void setPersistent(boolean value);

	/**
	 * The retain type is a free string; no enum limits its values.
	 */
	String getRetainType();

	void setRetainType(String value);

	VariableDeclarationGroupType getDeclarationGroupType();

	void setDeclarationGroupType(VariableDeclarationGroupType value);

	EList<DataDefinition> getVariableDeclarations();
}
