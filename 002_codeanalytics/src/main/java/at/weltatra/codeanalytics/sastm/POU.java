/*
 * A DefinitionObject that carries a name both as a plain string and as a Name object, along with a
 * scope, a list of statements and a list of nested definition fragments; Function, Program and
 * STClass each extend it.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;

import org.eclipse.emf.common.util.EList;

public interface POU extends DefinitionObject 
{
    /**
     * The string name and pouName are declared as two separate properties, so setting one does not
     * set the other through this interface.
     */
    String getName();
    void setName(String value);

	Name getPouName();

	void setPouName(Name value);

	EList<Statement> getStatements();

	EList<DefinitionObject> getFragments();
	
	Scope getPouScope();

	void setPouScope(Scope value);
}
