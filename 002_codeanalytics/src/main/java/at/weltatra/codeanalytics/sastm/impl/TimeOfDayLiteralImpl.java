/*
 * Concrete time-of-day literal; all state comes from LiteralImpl through TimeLiteralImpl, and only
 * the EClass differs.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.TimeOfDayLiteral;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TimeOfDayLiteral</b></em>'.
 */
public class TimeOfDayLiteralImpl extends TimeLiteralImpl implements TimeOfDayLiteral {
	protected TimeOfDayLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Replaces TIME_LITERAL, so reflective access reports the time-of-day class.
		return SASTMPackage.Literals.TIME_OF_DAY_LITERAL;
	}

} //TimeOfDayLiteralImpl
