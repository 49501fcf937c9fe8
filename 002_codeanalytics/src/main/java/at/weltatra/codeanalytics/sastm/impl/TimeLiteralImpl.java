/*
 * Abstract EMF implementation for time literals; it adds no state to LiteralImpl and only reports
 * TIME_LITERAL as its static EClass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.LiteralImpl;
import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.TimeLiteral;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TimeLiteral</b></em>'.
 */
public abstract class TimeLiteralImpl extends LiteralImpl implements TimeLiteral {
	protected TimeLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Concrete subclasses override this with their own EClass.
		return SASTMPackage.Literals.TIME_LITERAL;
	}

} //TimeLiteralImpl
