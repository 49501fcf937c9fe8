/*
 * Model object for the Action element: a function definition that adds no features to
 * FunctionDefinitionImpl and differs only in the metaclass it reports.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.FunctionDefinitionImpl;
import at.weltatra.codeanalytics.sastm.Action;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Action</b></em>'.
 */
public class ActionImpl extends FunctionDefinitionImpl implements Action {
	protected ActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reports ACTION as the metaclass, so reflective lookups use Action's feature set.
		return SASTMPackage.Literals.ACTION;
	}

} //ActionImpl
