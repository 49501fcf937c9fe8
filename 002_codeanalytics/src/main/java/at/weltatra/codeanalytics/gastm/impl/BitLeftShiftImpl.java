package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BitLeftShift Class represents the Bit Left Shift Operation for the GASTM.
 *
 */
public class BitLeftShiftImpl extends BinaryOperatorImpl implements BitLeftShift {
	/**
	 * @generated
	 */
	protected BitLeftShiftImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_LEFT_SHIFT;
	}

} //BitLeftShiftImpl
