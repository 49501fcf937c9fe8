/*
 * Model class for a by-value formal parameter type; it keeps the inherited formal-parameter
 * features and only reports its own EClass to EMF.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ByValueFormalParameterType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ByValueFormalParameterTypeImpl extends FormalParameterTypeImpl implements ByValueFormalParameterType {
	protected ByValueFormalParameterTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BY_VALUE_FORMAL_PARAMETER_TYPE;
	}
} //ByValueFormalParameterTypeImpl
