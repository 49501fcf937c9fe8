/*
 * Model object for the AssignOutput element, which behaves exactly like the inherited binary
 * operator and only reports its own metaclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.BinaryOperatorImpl;
import at.weltatra.codeanalytics.sastm.AssignOutput;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>AssignOutput</b></em>'.
 */
public class AssignOutputImpl extends BinaryOperatorImpl implements AssignOutput {
	protected AssignOutputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns ASSIGN_OUTPUT so reflective feature lookups resolve against this element rather
		// than the plain binary operator.
		return SASTMPackage.Literals.ASSIGN_OUTPUT;
	}

} //AssignOutputImpl
