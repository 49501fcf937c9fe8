package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitXor;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BitXor Class represents the Bit Xor Operation for the GASTM.
 *
 */
public class BitXorImpl extends BinaryOperatorImpl implements BitXor {
	/**
	 * @generated
	 */
	protected BitXorImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_XOR;
	}

} //BitXorImpl
