/*
 * Model object for a date literal; it adds nothing to TimeLiteralImpl and only reports its own
 * metaclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.DateLiteral;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DateLiteral</b></em>'.
 */
public class DateLiteralImpl extends TimeLiteralImpl implements DateLiteral {
	protected DateLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// DATE_LITERAL tells this apart from the sibling time-literal classes during reflection.
		return SASTMPackage.Literals.DATE_LITERAL;
	}

} //DateLiteralImpl
