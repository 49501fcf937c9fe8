/*
 * A model object that adds no state to BinaryOperatorImpl and only reports
 * GastmPackage.Literals.EXPONENT as its EClass for reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ExponentImpl extends BinaryOperatorImpl implements Exponent {
	protected ExponentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EXPONENT;
	}
} //ExponentImpl
