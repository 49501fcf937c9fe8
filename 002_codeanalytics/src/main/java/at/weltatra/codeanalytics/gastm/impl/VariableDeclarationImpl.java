/*
 * Implements a variable declaration that adds one Boolean attribute, isMutable, as feature 10,
 * defaulting to TRUE. The setter stores any value, null included, and notifies listeners without
 * comparing it to the old value. eUnset restores the default, and eIsSet reports the attribute as
 * set only when it differs from that default.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.VariableDeclaration;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class VariableDeclarationImpl extends DeclarationImpl implements VariableDeclaration {
	/**
	 * Shared default: the initial field value, the value eUnset writes back, and the reference
	 * eIsSet compares against.
	 */
	protected static final java.lang.Boolean IS_MUTABLE_EDEFAULT = java.lang.Boolean.TRUE;

	protected java.lang.Boolean isMutable = IS_MUTABLE_EDEFAULT;

	protected VariableDeclarationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.VARIABLE_DECLARATION;
	}

	@Override
	public java.lang.Boolean getIsMutable() {
		return isMutable;
	}

	@Override
	public void setIsMutable(java.lang.Boolean newIsMutable) {
		java.lang.Boolean oldIsMutable = isMutable;
		isMutable = newIsMutable;
		// There is no equality check, so setting TRUE over TRUE still produces a SET notification
		// whenever adapters are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldIsMutable, isMutable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getIsMutable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				setIsMutable((java.lang.Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				setIsMutable(IS_MUTABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10:
				// IS_MUTABLE_EDEFAULT is never null here, so only the equals branch runs. For
				// example, TRUE gives false (not set), FALSE gives true, and null also gives true
				// because TRUE.equals(null) is false.
				return IS_MUTABLE_EDEFAULT == null ? isMutable != null : !IS_MUTABLE_EDEFAULT.equals(isMutable);
		}
		return super.eIsSet(featureID);
	}
} //VariableDeclarationImpl
