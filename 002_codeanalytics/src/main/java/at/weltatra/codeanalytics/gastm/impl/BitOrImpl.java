package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitOr;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BitOr Class represents the Bit Or Operation for the GASTM.
 *
 */
public class BitOrImpl extends BinaryOperatorImpl implements BitOr {
	/**
	 * @generated
	 */
	protected BitOrImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_OR;
	}

} //BitOrImpl
