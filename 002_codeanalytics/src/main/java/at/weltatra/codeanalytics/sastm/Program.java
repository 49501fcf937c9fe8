/*
 * Joins POU with FunctionDefinition; it restates POU's scope and statement accessors so that one
 * implementation answers both.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;

import org.eclipse.emf.common.util.EList;

public interface Program extends POU, FunctionDefinition 
{
	Scope getPouScope();

	void setPouScope(Scope value);

	EList<Statement> getStatements();
}
