/*
 * Concrete AccessKindImpl variant with no state of its own; the single override makes reflection
 * see GastmPackage.Literals.PRIVATE_PROTECTED as its metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PrivateProtected;

import org.eclipse.emf.ecore.EClass;

public class PrivateProtectedImpl extends AccessKindImpl implements PrivateProtected {
	protected PrivateProtectedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PRIVATE_PROTECTED;
	}
} //PrivateProtectedImpl
