/*
 * Collection expression node that owns an ordered list of element expressions as feature 5. The
 * getter creates the list lazily. The reflective eGet, eSet, eUnset and eIsSet methods and the
 * containment removal hook all reach the list through that getter or the field, and hand other IDs
 * to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CollectionExpressionImpl extends ExpressionImpl implements CollectionExpression {
	/**
	 * Contained element expressions; null until getExpressionList is first called.
	 */
	protected EList<Expression> expressionList;

	protected CollectionExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.COLLECTION_EXPRESSION;
	}

	@Override
	public EList<Expression> getExpressionList() {
		if (expressionList == null) {
			// The containment list makes each added expression a child of this node, taking it out
			// of any previous container.
			expressionList = new EObjectContainmentEList<Expression>(Expression.class, this, 5);
		}
		return expressionList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Invoked when an element is moved out of this node; the list removes it without
				// notifying the child back.
				return ((InternalEList<?>)getExpressionList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getExpressionList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// eSet expects a Collection of expressions; the current elements are cleared and
				// released before the new ones are added in order.
				getExpressionList().clear();
				getExpressionList().addAll((Collection<? extends Expression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getExpressionList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// An empty list counts as unset, the same as a list never created, so clearing the
				// list and calling eUnset have the same effect on eIsSet.
				return expressionList != null && !expressionList.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //CollectionExpressionImpl
