/*
 * Concrete RealTypeImpl subclass with no features of its own; it only reports
 * GastmPackage.Literals.REAL as its metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Real;

import org.eclipse.emf.ecore.EClass;

public class RealImpl extends RealTypeImpl implements Real {
	protected RealImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.REAL;
	}
} //RealImpl
