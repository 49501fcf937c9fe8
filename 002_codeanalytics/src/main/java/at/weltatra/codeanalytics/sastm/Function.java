/*
 * Combines POU with FunctionDefinition and adds a settable VariableDefinition for the output
 * declaration.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import org.eclipse.emf.common.util.EList;

public interface Function extends POU, FunctionDefinition 
{
	/**
	 * The scope and statement accessors repeat POU's signatures, so one implementing method
	 * satisfies both interfaces.
	 */
	Scope getPouScope();

	void setPouScope(Scope value);

	EList<Statement> getStatements();

	VariableDefinition getOutputDeclaration();

	void setOutputDeclaration(VariableDefinition value);
}
