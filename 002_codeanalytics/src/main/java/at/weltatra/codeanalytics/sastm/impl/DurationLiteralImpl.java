/*
 * Model object for a duration literal; it adds nothing to TimeLiteralImpl and only reports its own
 * metaclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.DurationLiteral;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DurationLiteral</b></em>'.
 */
public class DurationLiteralImpl extends TimeLiteralImpl implements DurationLiteral {
	protected DurationLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// DURATION_LITERAL separates it from the date and date-time literal classes.
		return SASTMPackage.Literals.DURATION_LITERAL;
	}

} //DurationLiteralImpl
