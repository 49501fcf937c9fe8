/*
 * Model object for the Dummy element, a Function subclass with no added features.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.Dummy;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Dummy</b></em>'.
 */
public class DummyImpl extends FunctionImpl implements Dummy {
	protected DummyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Overrides FunctionImpl's FUNCTION metaclass with DUMMY; everything else is inherited.
		return SASTMPackage.Literals.DUMMY;
	}

} //DummyImpl
