/*
 * Wraps one string attribute, unitString, under feature ID 0, defaulting to null. setUnitString
 * replaces the value and notifies when listeners need it. Reflective access maps ID 0 to the typed
 * accessors and passes any other ID to EObjectImpl, and toString adds the value after the
 * inherited text.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBUnitImpl extends EObjectImpl implements RBUnit {
	// Feature IDs: 0 = unitString
	protected static final String UNIT_STRING_EDEFAULT = null;
	/**
	 * Holds null until setUnitString is called; no format is checked.
	 */
	protected String unitString = UNIT_STRING_EDEFAULT;

	protected RBUnitImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_UNIT;
	}

	@Override
	public String getUnitString() {
		return unitString;
	}

	@Override
	public void setUnitString(String newUnitString) {
		String oldUnitString = unitString;
		// There is no equality check, so assigning the same string still sends a notification.
		unitString = newUnitString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldUnitString, unitString));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getUnitString();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A non-String value fails the cast with ClassCastException; null clears the
				// field.
				setUnitString((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting restores null, after which eIsSet returns false.
				setUnitString(UNIT_STRING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default, the value counts as set whenever it is non-null.
				return UNIT_STRING_EDEFAULT == null ? unitString != null : !UNIT_STRING_EDEFAULT.equals(unitString);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// For example, a unit string of kg appends " (unitString: kg)"; proxies print only the
		// superclass text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (unitString: ");
		result.append(unitString);
		result.append(')');
		return result.toString();
	}
}
