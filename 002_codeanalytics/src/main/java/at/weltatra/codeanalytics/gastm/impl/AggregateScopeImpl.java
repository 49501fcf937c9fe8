/*
 * Scope node with no features of its own beyond ScopeImpl; it only reports the AGGREGATE_SCOPE
 * metaclass to reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AggregateScope;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class AggregateScopeImpl extends ScopeImpl implements AggregateScope {
	protected AggregateScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.AGGREGATE_SCOPE;
	}
} //AggregateScopeImpl
