/*
 * Adds no state to AccessKindImpl; the eStaticClass override makes EMF reflection report
 * GastmPackage.Literals.INTERNAL for every instance.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Internal;

import org.eclipse.emf.ecore.EClass;

public class InternalImpl extends AccessKindImpl implements Internal {
	protected InternalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.INTERNAL;
	}
} //InternalImpl
