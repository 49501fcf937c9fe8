/*
 * EMF model class for the public access kind: no data of its own, only its EClass for reflective
 * lookup.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Public;

import org.eclipse.emf.ecore.EClass;

public class PublicImpl extends AccessKindImpl implements Public {
	protected PublicImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PUBLIC;
	}
} //PublicImpl
