/*
 * EMF model class for the subtract binary operator; it has no state of its own and only reports
 * SUBTRACT as its metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Subtract;

import org.eclipse.emf.ecore.EClass;

public class SubtractImpl extends BinaryOperatorImpl implements Subtract {
	protected SubtractImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.SUBTRACT;
	}
} //SubtractImpl
