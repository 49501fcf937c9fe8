/*
 * Abstract EMF model class for real number types that adds one optional precision attribute to the
 * number-type features it inherits. The typed getter and setter hold the value, and the reflective
 * eGet, eSet, eUnset and eIsSet calls route feature ID 6 to them while passing every other ID to
 * the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.RealType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class RealTypeImpl extends NumberTypeImpl implements RealType {
	/**
	 * The default is null, so a new instance reports precision as unset.
	 */
	protected static final java.lang.Integer PRECISION_EDEFAULT = null;

	protected java.lang.Integer precision = PRECISION_EDEFAULT;

	protected RealTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.REAL_TYPE;
	}

	@Override
	public java.lang.Integer getPrecision() {
		return precision;
	}

	@Override
	public void setPrecision(java.lang.Integer newPrecision) {
		java.lang.Integer oldPrecision = precision;
		precision = newPrecision;
		// Listeners are notified only when some are attached, and the SET notification carries the
		// old and new values even when they are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPrecision, precision));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getPrecision();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setPrecision((java.lang.Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setPrecision(PRECISION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// With a null default this reduces to precision != null, so an explicit 0 counts
				// as set and only null counts as unset.
				return PRECISION_EDEFAULT == null ? precision != null : !PRECISION_EDEFAULT.equals(precision);
		}
		return super.eIsSet(featureID);
	}
} //RealTypeImpl
