/*
 * Abstract base for number primitive types that adds one optional Boolean attribute, isSigned,
 * under feature ID 5. The value is tri-state: null, the default, means unset, while TRUE and FALSE
 * are both explicit settings.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NumberType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class NumberTypeImpl extends PrimitiveTypeImpl implements NumberType {
	protected static final java.lang.Boolean IS_SIGNED_EDEFAULT = null;

	protected java.lang.Boolean isSigned = IS_SIGNED_EDEFAULT;

	protected NumberTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NUMBER_TYPE;
	}

	@Override
	public java.lang.Boolean getIsSigned() {
		return isSigned;
	}

	@Override
	public void setIsSigned(java.lang.Boolean newIsSigned) {
		java.lang.Boolean oldIsSigned = isSigned;
		// No equality check precedes the store, so setting the same value still fires a SET
		// notification with old and new equal.
		isSigned = newIsSigned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIsSigned, isSigned));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getIsSigned();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setIsSigned((java.lang.Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setIsSigned(IS_SIGNED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Since the default is null this reduces to isSigned != null, so an explicit FALSE
			// counts as set; for example setIsSigned(false) gives true here, and eUnset gives
			// false.
			case 5:
				return IS_SIGNED_EDEFAULT == null ? isSigned != null : !IS_SIGNED_EDEFAULT.equals(isSigned);
		}
		return super.eIsSet(featureID);
	}
} //NumberTypeImpl
