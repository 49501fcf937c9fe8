/*
 * EMF model node for the double real type, fully qualified to avoid clashing with
 * java.lang.Double.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class DoubleImpl extends RealTypeImpl implements at.weltatra.codeanalytics.gastm.Double {
	protected DoubleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DOUBLE;
	}
} //DoubleImpl
