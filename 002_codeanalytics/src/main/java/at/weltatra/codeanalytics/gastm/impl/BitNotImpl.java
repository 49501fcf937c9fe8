package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitNot;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BitNot Class represents the Bit Not Operation for the GASTM.
 *
 */
public class BitNotImpl extends UnaryOperatorImpl implements BitNot {
	/**
	 * @generated
	 */
	protected BitNotImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_NOT;
	}

} //BitNotImpl
