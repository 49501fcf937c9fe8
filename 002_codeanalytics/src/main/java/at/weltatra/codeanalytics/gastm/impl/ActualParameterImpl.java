/*
 * Abstract EMF base for actual parameters that holds no features itself and only reports
 * ACTUAL_PARAMETER as its metaclass; subclasses supply the data.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class ActualParameterImpl extends MinorSyntaxObjectImpl implements ActualParameter {
	protected ActualParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ACTUAL_PARAMETER;
	}
} //ActualParameterImpl
