/*
 * Model node for an expression that owns an ordered list of sub-expressions, built on the Eclipse
 * Modeling Framework. The list is created on first access as a containment list, so an expression
 * added to it gets this node as its container. The reflective eGet, eSet, eUnset and eIsSet
 * methods route feature ID 5 to that list and pass every other ID to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AggregateExpressionImpl extends ExpressionImpl implements AggregateExpression {
	/**
	 * Stays null until getSubExpressions first runs; eIsSet reads the field directly so that a
	 * check does not create the list.
	 */
	protected EList<Expression> subExpressions;

	protected AggregateExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.AGGREGATE_EXPRESSION;
	}

	@Override
	public EList<Expression> getSubExpressions() {
		if (subExpressions == null) {
			// The 5 binds the list to feature ID 5, the ID the switch cases below use; if the two
			// differ, removals and notifications go to the wrong feature.
			subExpressions = new EObjectContainmentEList<Expression>(Expression.class, this, 5);
		}
		return subExpressions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Reached when a child leaves this node from its own side, for example when it is
				// moved to another container; basicRemove drops it without calling back into the
				// child.
				return ((InternalEList<?>)getSubExpressions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getSubExpressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// Clearing first detaches the old children before the new ones are attached;
				// newValue must be a Collection of Expression or the cast fails.
				getSubExpressions().clear();
				getSubExpressions().addAll((Collection<? extends Expression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getSubExpressions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// An empty list counts as unset, the same as a list never created.
				return subExpressions != null && !subExpressions.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //AggregateExpressionImpl
