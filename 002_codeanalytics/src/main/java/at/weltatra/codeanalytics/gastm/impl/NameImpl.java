/*
 * Minor syntax object that carries one optional string, nameString, under feature 4. It has a
 * notifying setter and reflective access for that single ID; all other IDs go to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NameImpl extends MinorSyntaxObjectImpl implements Name {
	/**
	 * A null default means a new Name has no string, and eIsSet reports false for it.
	 */
	protected static final String NAME_STRING_EDEFAULT = null;

	protected String nameString = NAME_STRING_EDEFAULT;

	protected NameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NAME;
	}

	@Override
	public String getNameString() {
		return nameString;
	}

	/**
	 * Notifies whenever listeners are attached, even when the string does not change.
	 */
	@Override
	public void setNameString(String newNameString) {
		String oldNameString = nameString;
		nameString = newNameString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNameString, nameString));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getNameString();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setNameString((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				// Unsetting stores null through the setter, so listeners are told, and eIsSet then
				// reads the feature as unset.
				setNameString(NAME_STRING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// With a null default this is simply nameString != null.
				return NAME_STRING_EDEFAULT == null ? nameString != null : !NAME_STRING_EDEFAULT.equals(nameString);
		}
		return super.eIsSet(featureID);
	}
} //NameImpl
