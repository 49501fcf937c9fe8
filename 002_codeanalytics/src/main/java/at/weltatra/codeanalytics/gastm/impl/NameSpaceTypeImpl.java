/*
 * EMF model class for the namespace type; it inherits everything from TypeImpl and only returns
 * its own EClass so reflective code can identify it.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NameSpaceType;

import org.eclipse.emf.ecore.EClass;

public class NameSpaceTypeImpl extends TypeImpl implements NameSpaceType {
	protected NameSpaceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NAME_SPACE_TYPE;
	}
} //NameSpaceTypeImpl
