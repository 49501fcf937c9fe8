/*
 * Adds no state: it only reports FUNCTION_SCOPE as its EClass and inherits every feature from
 * ScopeImpl; function definitions hold one as opensScope.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FunctionScope;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class FunctionScopeImpl extends ScopeImpl implements FunctionScope {
	protected FunctionScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FUNCTION_SCOPE;
	}
} //FunctionScopeImpl
