/*
 * Expression node that owns two child expressions, a lower and an upper bound, under feature IDs 5
 * and 6. Setters keep containment consistent: the outgoing child loses this node as container, the
 * incoming child gains it, and all notifications are batched and dispatched together. The
 * reflective methods route IDs 5 and 6 to the typed accessors and give every other ID to
 * ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.RangeExpression;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RangeExpressionImpl extends ExpressionImpl implements RangeExpression {
	protected Expression fromExpression;

	protected Expression toExpression;

	protected RangeExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.RANGE_EXPRESSION;
	}

	@Override
	public Expression getFromExpression() {
		return fromExpression;
	}

	/**
	 * Sets the field and, when notification is required, adds a SET for feature 5 to msgs or
	 * starts the chain with it if msgs is null.
	 */
	public NotificationChain basicSetFromExpression(Expression newFromExpression, NotificationChain msgs) {
		Expression oldFromExpression = fromExpression;
		fromExpression = newFromExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldFromExpression, newFromExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFromExpression(Expression newFromExpression) {
		// Example: moving expression E from range A to range B via B.setFromExpression(E) calls
		// E.eInverseAdd, which takes E out of A (A's eInverseRemove with feature 5 clears
		// A.fromExpression); then B stores E and dispatches the chain.
		if (newFromExpression != fromExpression) {
			NotificationChain msgs = null;
			if (fromExpression != null)
				msgs = ((InternalEObject)fromExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newFromExpression != null)
				msgs = ((InternalEObject)newFromExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetFromExpression(newFromExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newFromExpression, newFromExpression));
	}

	@Override
	public Expression getToExpression() {
		return toExpression;
	}

	/**
	 * Queued-notification setter for feature 6; it changes only the field, leaving container
	 * bookkeeping to setToExpression or eInverseRemove.
	 */
	public NotificationChain basicSetToExpression(Expression newToExpression, NotificationChain msgs) {
		Expression oldToExpression = toExpression;
		toExpression = newToExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldToExpression, newToExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setToExpression(Expression newToExpression) {
		// Same detach, attach, store, dispatch order as setFromExpression; storing the field last
		// means the old value is still known when the old child is detached.
		if (newToExpression != toExpression) {
			NotificationChain msgs = null;
			if (toExpression != null)
				msgs = ((InternalEObject)toExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newToExpression != null)
				msgs = ((InternalEObject)newToExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetToExpression(newToExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newToExpression, newToExpression));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Clears the matching bound when that child is removed from this node from its side,
		// without calling back into it.
		switch (featureID) {
			case 5:
				return basicSetFromExpression(null, msgs);
			case 6:
				return basicSetToExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getFromExpression();
			case 6:
				return getToExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Single-valued features delegate to the typed setters so reflective writes get the
			// same container handling and notifications.
			case 5:
				setFromExpression((Expression)newValue);
				return;
			case 6:
				setToExpression((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Unsetting is setting null, which detaches the current child and leaves the bound
				// empty.
				setFromExpression((Expression)null);
				return;
			case 6:
				setToExpression((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// A bound counts as set exactly when the field is non-null.
				return fromExpression != null;
			case 6:
				return toExpression != null;
		}
		return super.eIsSet(featureID);
	}
} //RangeExpressionImpl
