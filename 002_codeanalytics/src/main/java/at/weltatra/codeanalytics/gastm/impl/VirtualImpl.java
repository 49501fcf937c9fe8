/*
 * Concrete Virtual node with no fields. Everything is inherited from VirtualSpecificationImpl, and
 * eStaticClass is overridden to report VIRTUAL.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Virtual;

import org.eclipse.emf.ecore.EClass;

public class VirtualImpl extends VirtualSpecificationImpl implements Virtual {
	protected VirtualImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.VIRTUAL;
	}
} //VirtualImpl
