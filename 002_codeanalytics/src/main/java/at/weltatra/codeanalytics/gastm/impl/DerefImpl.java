/*
 * EMF model node for a dereference unary operator; it adds no features and only reports its own
 * EClass to reflective calls.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class DerefImpl extends UnaryOperatorImpl implements Deref {
	protected DerefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DEREF;
	}
} //DerefImpl
