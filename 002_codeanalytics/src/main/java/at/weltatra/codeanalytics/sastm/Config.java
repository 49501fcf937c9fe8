/*
 * A type that is both a CompilationUnit and a DefinitionObject, with a name string that can be
 * set.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;

public interface Config extends CompilationUnit, DefinitionObject 
{
	String getName();

	void setName(String value);
	
}
