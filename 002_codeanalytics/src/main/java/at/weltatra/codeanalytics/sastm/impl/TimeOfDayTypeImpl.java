/*
 * Marks the time-of-day primitive type in the model; it inherits all state and behavior from
 * PrimitiveTypeImpl.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.PrimitiveTypeImpl;
import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.TimeOfDayType;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TimeOfDayType</b></em>'.
 */
public class TimeOfDayTypeImpl extends PrimitiveTypeImpl implements TimeOfDayType {
	protected TimeOfDayTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The only override: it ties instances to the TIME_OF_DAY_TYPE EClass for reflective
		// access.
		return SASTMPackage.Literals.TIME_OF_DAY_TYPE;
	}

} //TimeOfDayTypeImpl
