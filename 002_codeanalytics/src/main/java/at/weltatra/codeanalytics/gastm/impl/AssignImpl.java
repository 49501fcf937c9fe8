package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The Assign Class represents a Assignement in the GASTM.
 *
 */
public class AssignImpl extends BinaryOperatorImpl implements Assign {
	/**
	 * @generated
	 */
	protected AssignImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ASSIGN;
	}

} //AssignImpl
