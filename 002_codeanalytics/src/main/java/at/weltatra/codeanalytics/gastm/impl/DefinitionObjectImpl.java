/*
 * Abstract EMF model base for definition-object nodes; it only binds the class to its EClass
 * literal so reflective EMF calls resolve the right metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class DefinitionObjectImpl extends GASTMSyntaxObjectImpl implements DefinitionObject {
	protected DefinitionObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DEFINITION_OBJECT;
	}
} //DefinitionObjectImpl
