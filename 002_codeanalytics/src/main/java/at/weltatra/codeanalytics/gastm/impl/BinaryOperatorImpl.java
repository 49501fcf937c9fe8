package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BinaryOperator Abstract class represents a Binary Operator for the GASTM.
 *
 */
public abstract class BinaryOperatorImpl extends MinorSyntaxObjectImpl implements BinaryOperator {
	/**
	 * @generated
	 */
	protected BinaryOperatorImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BINARY_OPERATOR;
	}

} //BinaryOperatorImpl
