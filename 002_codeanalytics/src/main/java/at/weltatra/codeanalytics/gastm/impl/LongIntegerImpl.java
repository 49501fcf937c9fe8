/*
 * Integral type node that adds no fields to IntegralTypeImpl; it only reports
 * GastmPackage.Literals.LONG_INTEGER as its metaclass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LongInteger;

import org.eclipse.emf.ecore.EClass;

public class LongIntegerImpl extends IntegralTypeImpl implements LongInteger {
	protected LongIntegerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LONG_INTEGER;
	}
} //LongIntegerImpl
