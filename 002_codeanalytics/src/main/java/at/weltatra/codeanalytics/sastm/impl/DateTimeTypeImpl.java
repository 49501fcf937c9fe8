/*
 * Model object for the date-time primitive type; it adds no features to PrimitiveTypeImpl and
 * differs only in the metaclass it returns.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.PrimitiveTypeImpl;
import at.weltatra.codeanalytics.sastm.DateTimeType;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DateTimeType</b></em>'.
 */
public class DateTimeTypeImpl extends PrimitiveTypeImpl implements DateTimeType {
	protected DateTimeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning DATE_TIME_TYPE makes reflective lookups treat this as its own type.
		return SASTMPackage.Literals.DATE_TIME_TYPE;
	}

} //DateTimeTypeImpl
