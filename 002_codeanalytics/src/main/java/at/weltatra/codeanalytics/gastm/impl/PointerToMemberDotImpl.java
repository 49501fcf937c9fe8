/*
 * Implements the PointerToMemberDot binary operator node, adding no features to BinaryOperatorImpl
 * and identifying itself through its EClass literal.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PointerToMemberDot;

import org.eclipse.emf.ecore.EClass;

public class PointerToMemberDotImpl extends BinaryOperatorImpl implements PointerToMemberDot {
	protected PointerToMemberDotImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.POINTER_TO_MEMBER_DOT;
	}
} //PointerToMemberDotImpl
