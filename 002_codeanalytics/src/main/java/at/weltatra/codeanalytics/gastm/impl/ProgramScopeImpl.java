/*
 * Concrete ScopeImpl subclass adding no features; its one override makes reflection report
 * GastmPackage.Literals.PROGRAM_SCOPE as the metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ProgramScope;

import org.eclipse.emf.ecore.EClass;

public class ProgramScopeImpl extends ScopeImpl implements ProgramScope {
	protected ProgramScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PROGRAM_SCOPE;
	}
} //ProgramScopeImpl
