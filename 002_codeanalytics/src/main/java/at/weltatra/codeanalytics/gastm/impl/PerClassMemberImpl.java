/*
 * Implements the PerClassMember storage specification node; it declares no fields and only tells
 * EMF reflection its EClass is PER_CLASS_MEMBER.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PerClassMember;

import org.eclipse.emf.ecore.EClass;

public class PerClassMemberImpl extends StorageSpecificationImpl implements PerClassMember {
	protected PerClassMemberImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PER_CLASS_MEMBER;
	}
} //PerClassMemberImpl
