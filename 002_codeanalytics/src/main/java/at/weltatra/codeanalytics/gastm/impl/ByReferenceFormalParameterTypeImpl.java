/*
 * Model class for a by-reference formal parameter type; it adds no features and only reports its
 * own EClass so EMF reflection treats instances as that kind.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ByReferenceFormalParameterType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ByReferenceFormalParameterTypeImpl extends FormalParameterTypeImpl implements ByReferenceFormalParameterType {
	protected ByReferenceFormalParameterTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BY_REFERENCE_FORMAL_PARAMETER_TYPE;
	}
} //ByReferenceFormalParameterTypeImpl
