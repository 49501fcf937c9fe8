package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Concrete UnaryOperatorImpl that adds no state or behaviour of its own and only reports the
 * DECREMENT metaclass for reflection.
 */
public class DecrementImpl extends UnaryOperatorImpl implements Decrement {
	protected DecrementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DECREMENT;
	}
} //DecrementImpl
