/*
 * Type node that owns one RangeExpression under feature ID 6, adding to ConstructedTypeImpl.
 * setRange detaches the old expression, attaches the new one as contained, stores it and
 * dispatches the batched notifications; reflective methods route ID 6 here and all other IDs to
 * the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.RangeType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RangeTypeImpl extends ConstructedTypeImpl implements RangeType {
	protected RangeExpression range;

	protected RangeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.RANGE_TYPE;
	}

	@Override
	public RangeExpression getRange() {
		return range;
	}

	/**
	 * Stores the field and queues a SET for feature 6 on msgs when listeners need it; the caller
	 * dispatches.
	 */
	public NotificationChain basicSetRange(RangeExpression newRange, NotificationChain msgs) {
		RangeExpression oldRange = range;
		range = newRange;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldRange, newRange);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRange(RangeExpression newRange) {
		// A changed range moves containment: the old expression is released and the new one, taken
		// from any former container, gets this type as container; re-setting the same object sends
		// only a SET with equal values.
		if (newRange != range) {
			NotificationChain msgs = null;
			if (range != null)
				msgs = ((InternalEObject)range).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newRange != null)
				msgs = ((InternalEObject)newRange).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetRange(newRange, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newRange, newRange));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Called as a contained range detaches itself; nulls the field through the basic
			// setter without an inverse call back.
			case 6:
				return basicSetRange(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getRange();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setRange((RangeExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setRange((RangeExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return range != null;
		}
		return super.eIsSet(featureID);
	}
} //RangeTypeImpl
