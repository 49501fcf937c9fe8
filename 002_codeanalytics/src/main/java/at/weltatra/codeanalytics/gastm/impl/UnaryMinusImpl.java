/*
 * Concrete operator with no features of its own. It only reports its EClass, so all its behaviour
 * comes from UnaryOperatorImpl and the classes above it.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.UnaryMinus;

import org.eclipse.emf.ecore.EClass;

public class UnaryMinusImpl extends UnaryOperatorImpl implements UnaryMinus {
	protected UnaryMinusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.UNARY_MINUS;
	}
} //UnaryMinusImpl
