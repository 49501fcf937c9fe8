/*
 * Concrete AccessKindImpl variant with no features of its own; its only behaviour is reporting
 * GastmPackage.Literals.PRIVATE as its metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Private;

import org.eclipse.emf.ecore.EClass;

public class PrivateImpl extends AccessKindImpl implements Private {
	protected PrivateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PRIVATE;
	}
} //PrivateImpl
