/*
 * A gastm scope typed as the program scope: it adds no features, only reports its own metaclass
 * and inherits all other behavior from the scope implementation.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.ScopeImpl;
import at.weltatra.codeanalytics.sastm.ASProgramScope;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ASProgramScope</b></em>'.
 */
public class ASProgramScopeImpl extends ScopeImpl implements ASProgramScope {
	protected ASProgramScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_PROGRAM_SCOPE;
	}

} //ASProgramScopeImpl
