/*
 * Concrete integral-type model object with no features of its own; its only override reports the
 * integer-type class from the package literals for reflective calls.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.IntegralTypeImpl;
import at.weltatra.codeanalytics.sastm.IntegerType;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>IntegerType</b></em>'.
 */
public class IntegerTypeImpl extends IntegralTypeImpl implements IntegerType {
	protected IntegerTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.INTEGER_TYPE;
	}

} //IntegerTypeImpl
