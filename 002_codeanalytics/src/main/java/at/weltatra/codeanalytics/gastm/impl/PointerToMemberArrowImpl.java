/*
 * Implements the PointerToMemberArrow binary operator node, which keeps no state beyond
 * BinaryOperatorImpl and only returns its EClass literal for reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PointerToMemberArrow;

import org.eclipse.emf.ecore.EClass;

public class PointerToMemberArrowImpl extends BinaryOperatorImpl implements PointerToMemberArrow {
	protected PointerToMemberArrowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.POINTER_TO_MEMBER_ARROW;
	}
} //PointerToMemberArrowImpl
