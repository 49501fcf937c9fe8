package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitLiteral;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BitLiteral Class represents a Literal for Bits in the GASTM.
 *
 */
public class BitLiteralImpl extends LiteralImpl implements BitLiteral {
	/**
	 * @generated
	 */
	protected BitLiteralImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_LITERAL;
	}

} //BitLiteralImpl
