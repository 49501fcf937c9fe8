/*
 * Real type node that adds no fields to RealTypeImpl; it only reports
 * GastmPackage.Literals.LONG_DOUBLE as its metaclass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LongDouble;

import org.eclipse.emf.ecore.EClass;

public class LongDoubleImpl extends RealTypeImpl implements LongDouble {
	protected LongDoubleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LONG_DOUBLE;
	}
} //LongDoubleImpl
