/*
 * Adds no state or behaviour to ScopeImpl; its one override makes EMF reflection report
 * GastmPackage.Literals.GLOBAL_SCOPE as the class of every instance.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.GlobalScope;

import org.eclipse.emf.ecore.EClass;

public class GlobalScopeImpl extends ScopeImpl implements GlobalScope {
	protected GlobalScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.GLOBAL_SCOPE;
	}
} //GlobalScopeImpl
