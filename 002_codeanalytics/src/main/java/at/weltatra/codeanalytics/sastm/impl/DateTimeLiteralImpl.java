/*
 * Model object for a date-and-time literal, inheriting all state and behaviour from
 * TimeLiteralImpl and only reporting its own metaclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.DateTimeLiteral;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DateTimeLiteral</b></em>'.
 */
public class DateTimeLiteralImpl extends TimeLiteralImpl implements DateTimeLiteral {
	protected DateTimeLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// DATE_TIME_LITERAL distinguishes it from the other TimeLiteralImpl subclasses.
		return SASTMPackage.Literals.DATE_TIME_LITERAL;
	}

} //DateTimeLiteralImpl
