/*
 * Actual parameter node with no fields of its own; it only overrides eStaticClass so reflective
 * code sees it as GastmPackage.Literals.MISSING_ACTUAL_PARAMETER.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.MissingActualParameter;

import org.eclipse.emf.ecore.EClass;

public class MissingActualParameterImpl extends ActualParameterImpl implements MissingActualParameter {
	protected MissingActualParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.MISSING_ACTUAL_PARAMETER;
	}
} //MissingActualParameterImpl
