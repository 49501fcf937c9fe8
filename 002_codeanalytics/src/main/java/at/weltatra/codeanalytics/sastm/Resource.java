/*
 * A named DefinitionObject that holds a list of definition objects, a GlobalScope and a cpu
 * string; each of these has a setter except the list.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GlobalScope;

import org.eclipse.emf.common.util.EList;

public interface Resource extends DefinitionObject 
{
	/**
	 * No setter is declared for this list, only the getter.
	 */
	EList<DefinitionObject> getDefinitionObjects();

	GlobalScope getGlobalScope();

	void setGlobalScope(GlobalScope value);

	String getName();

	void setName(String value);

	String getCpu();

	void setCpu(String value);
}
