/*
 * Base for every type node. It adds a nullable Boolean isConst attribute under feature ID 4 whose
 * default is null, so a freshly made type reports the attribute as unset. Subclasses such as
 * TypeReferenceImpl build on it.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class TypeImpl extends GASTMSyntaxObjectImpl implements Type {
	protected static final java.lang.Boolean IS_CONST_EDEFAULT = null;

	protected java.lang.Boolean isConst = IS_CONST_EDEFAULT;

	protected TypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TYPE;
	}

	@Override
	public java.lang.Boolean getIsConst() {
		return isConst;
	}

	/**
	 * Unlike the containment setters, this makes no equality check. Every call notifies listeners,
	 * even when the value is unchanged.
	 */
	@Override
	public void setIsConst(java.lang.Boolean newIsConst) {
		java.lang.Boolean oldIsConst = isConst;
		isConst = newIsConst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIsConst, isConst));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getIsConst();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setIsConst((java.lang.Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setIsConst(IS_CONST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// With a null default this reduces to isConst != null, so both true and false
				// count as set.
				return IS_CONST_EDEFAULT == null ? isConst != null : !IS_CONST_EDEFAULT.equals(isConst);
		}
		return super.eIsSet(featureID);
	}
} //TypeImpl
