/*
 * EMF model class for the short integer type; it carries only the integral-type features it
 * inherits and reports SHORT_INTEGER as its metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ShortInteger;

import org.eclipse.emf.ecore.EClass;

public class ShortIntegerImpl extends IntegralTypeImpl implements ShortInteger {
	protected ShortIntegerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.SHORT_INTEGER;
	}
} //ShortIntegerImpl
