/*
 * Expression node linking a from-expression and a to-expression as features 3 and 4, after the IDs
 * 0 to 2 inherited from RBExpressionImpl. Both are plain references. The getters resolve proxies
 * lazily and notify RESOLVE. The setters replace the field and notify SET without touching the
 * referenced expression's container. The reflective switches route IDs 3 and 4 here and all other
 * IDs to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBRangeExpressionImpl extends RBExpressionImpl implements RBRangeExpression {
	// Feature IDs: 3 = fromExpression, 4 = toExpression
	protected RBExpression fromExpression;
	protected RBExpression toExpression;

	protected RBRangeExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_RANGE_EXPRESSION;
	}

	@Override
	public RBExpression getFromExpression() {
		// A proxy is swapped for the resolved expression and cached in the field. If resolution
		// fails, the same proxy comes back and no RESOLVE notification is sent.
		if (fromExpression != null && fromExpression.eIsProxy()) {
			InternalEObject oldFromExpression = (InternalEObject)fromExpression;
			fromExpression = (RBExpression)eResolveProxy(oldFromExpression);
			if (fromExpression != oldFromExpression) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldFromExpression, fromExpression));
			}
		}
		return fromExpression;
	}

	/**
	 * Raw access without proxy resolution; eGet uses it when resolve is false.
	 */
	public RBExpression basicGetFromExpression() {
		return fromExpression;
	}

	@Override
	public void setFromExpression(RBExpression newFromExpression) {
		RBExpression oldFromExpression = fromExpression;
		fromExpression = newFromExpression;
		// The feature ID 3 here must agree with the reflective switch cases.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFromExpression, fromExpression));
	}

	@Override
	public RBExpression getToExpression() {
		// Same lazy resolution as the from-expression, reported under feature ID 4.
		if (toExpression != null && toExpression.eIsProxy()) {
			InternalEObject oldToExpression = (InternalEObject)toExpression;
			toExpression = (RBExpression)eResolveProxy(oldToExpression);
			if (toExpression != oldToExpression) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldToExpression, toExpression));
			}
		}
		return toExpression;
	}

	public RBExpression basicGetToExpression() {
		return toExpression;
	}

	@Override
	public void setToExpression(RBExpression newToExpression) {
		RBExpression oldToExpression = toExpression;
		toExpression = newToExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldToExpression, toExpression));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// A false resolve returns the field as stored, which may still be a proxy.
				if (resolve) return getFromExpression();
				return basicGetFromExpression();
			case 4:
				if (resolve) return getToExpression();
				return basicGetToExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setFromExpression((RBExpression)newValue);
				return;
			case 4:
				setToExpression((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				// Unsetting stores null via the setter, so listeners get a SET notification.
				setFromExpression((RBExpression)null);
				return;
			case 4:
				setToExpression((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// A reference counts as set exactly when it is non-null.
				return fromExpression != null;
			case 4:
				return toExpression != null;
		}
		return super.eIsSet(featureID);
	}
}
