/*
 * Combines POU with ClassType and restates POU's scope and fragments accessors, so one
 * implementation serves both interfaces.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Scope;

import org.eclipse.emf.common.util.EList;

public interface STClass extends POU, ClassType 
{
	Scope getPouScope();

	void setPouScope(Scope value);

	EList<DefinitionObject> getFragments();
}
