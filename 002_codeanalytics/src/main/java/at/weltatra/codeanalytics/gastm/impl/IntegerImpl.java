/*
 * Only reports GastmPackage.Literals.INTEGER as the EMF class; the interface is fully qualified
 * because a plain Integer would mean java.lang.Integer.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class IntegerImpl extends IntegralTypeImpl implements at.weltatra.codeanalytics.gastm.Integer {
	protected IntegerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.INTEGER;
	}
} //IntegerImpl
