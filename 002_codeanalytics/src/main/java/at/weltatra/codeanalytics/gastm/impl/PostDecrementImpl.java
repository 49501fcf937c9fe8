/*
 * Concrete model class with no features of its own; it reports
 * GastmPackage.Literals.POST_DECREMENT as its metaclass and inherits all state and reflective
 * access from UnaryOperatorImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PostDecrement;

import org.eclipse.emf.ecore.EClass;

public class PostDecrementImpl extends UnaryOperatorImpl implements PostDecrement {
	protected PostDecrementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.POST_DECREMENT;
	}
} //PostDecrementImpl
