/*
 * Concrete operator without features, told apart from UnaryMinusImpl only by the EClass it
 * returns.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.UnaryPlus;

import org.eclipse.emf.ecore.EClass;

public class UnaryPlusImpl extends UnaryOperatorImpl implements UnaryPlus {
	protected UnaryPlusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.UNARY_PLUS;
	}
} //UnaryPlusImpl
