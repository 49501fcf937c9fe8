package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitAnd;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BitAnd Class represents the Bit And Operation for the GASTM.
 *
 */
public class BitAndImpl extends BinaryOperatorImpl implements BitAnd {
	/**
	 * @generated
	 */
	protected BitAndImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_AND;
	}

} //BitAndImpl
