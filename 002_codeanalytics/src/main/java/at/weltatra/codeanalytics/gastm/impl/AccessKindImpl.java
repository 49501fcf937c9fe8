/*
 * Concrete EMF model class that adds no features and only reports ACCESS_KIND as its metaclass,
 * inheriting all other behaviour.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class AccessKindImpl extends MinorSyntaxObjectImpl implements AccessKind {
	protected AccessKindImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ACCESS_KIND;
	}
} //AccessKindImpl
