/*
 * Model object for the DoubleIntegerType element, an integral type that adds no features of its
 * own to IntegralTypeImpl and only reports its metaclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.IntegralTypeImpl;
import at.weltatra.codeanalytics.sastm.DoubleIntegerType;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DoubleIntegerType</b></em>'.
 */
public class DoubleIntegerTypeImpl extends IntegralTypeImpl implements DoubleIntegerType {
	protected DoubleIntegerTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns DOUBLE_INTEGER_TYPE so this type is reflected as distinct from other integral
		// types.
		return SASTMPackage.Literals.DOUBLE_INTEGER_TYPE;
	}

} //DoubleIntegerTypeImpl
