/*
 * Gives variable-definition nodes their own metaclass without adding state. All features and
 * reflective access come from DataDefinitionImpl, and eStaticClass reports VARIABLE_DEFINITION.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import org.eclipse.emf.ecore.EClass;

public class VariableDefinitionImpl extends DataDefinitionImpl implements VariableDefinition {
	protected VariableDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.VARIABLE_DEFINITION;
	}
} //VariableDefinitionImpl
