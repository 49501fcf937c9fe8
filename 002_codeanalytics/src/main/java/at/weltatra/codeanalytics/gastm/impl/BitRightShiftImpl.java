package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BitRightShift Class represents the Bit Right Shift Operation for the GASTM.
 *
 */
public class BitRightShiftImpl extends BinaryOperatorImpl implements BitRightShift {
	/**
	 * @generated
	 */
	protected BitRightShiftImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_RIGHT_SHIFT;
	}

} //BitRightShiftImpl
