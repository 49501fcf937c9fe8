/*
 * Implements a constructed pointer type with one optional Integer attribute, size, under feature
 * ID 6, whose default is null. The typed getter and setter back the reflective eGet, eSet, eUnset
 * and eIsSet cases for ID 6, and any other ID is passed to ConstructedTypeImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PointerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PointerTypeImpl extends ConstructedTypeImpl implements PointerType {
	protected static final java.lang.Integer SIZE_EDEFAULT = null;

	protected java.lang.Integer size = SIZE_EDEFAULT;

	protected PointerTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.POINTER_TYPE;
	}

	@Override
	public java.lang.Integer getSize() {
		return size;
	}

	@Override
	public void setSize(java.lang.Integer newSize) {
		java.lang.Integer oldSize = size;
		// Stored as given with no range check, and a SET notification is sent even when the value
		// did not change.
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSize, size));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setSize((java.lang.Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setSize(SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// With a null default this is size != null, so a size of 0 still counts as set.
			case 6:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
		}
		return super.eIsSet(featureID);
	}
} //PointerTypeImpl
