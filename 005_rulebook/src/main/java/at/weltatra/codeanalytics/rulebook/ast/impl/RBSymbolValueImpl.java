/*
 * Stores two plain string attributes, name (feature 0) and encoding (feature 1), both defaulting
 * to null. Each setter swaps the field and sends a SET notification when listeners need one. The
 * reflective eGet, eSet and eUnset delegate to those accessors, and eIsSet compares each field
 * with its default.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBSymbolValueImpl extends EObjectImpl implements RBSymbolValue {
	// Feature IDs: 0 = name, 1 = encoding
	protected static final String NAME_EDEFAULT = null;
	/**
	 * Holds null until setName is called; no format is checked.
	 */
	protected String name = NAME_EDEFAULT;
	/**
	 * Because this default is null, eUnset clears the field and eIsSet reports encoding as set for
	 * any non-null value.
	 */
	protected static final String ENCODING_EDEFAULT = null;
	protected String encoding = ENCODING_EDEFAULT;

	protected RBSymbolValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_SYMBOL_VALUE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is kept so the notification carries both sides of the change; without an
		// equality check, assigning the same string still notifies.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public String getEncoding() {
		return encoding;
	}

	@Override
	public void setEncoding(String newEncoding) {
		String oldEncoding = encoding;
		encoding = newEncoding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldEncoding, encoding));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getEncoding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A non-String value fails the cast with ClassCastException; null is accepted and
				// clears the name.
				setName((String)newValue);
				return;
			case 1:
				setEncoding((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setEncoding(ENCODING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default the first branch always applies, so set means non-null; the
				// equals branch would matter only for a non-null default.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return ENCODING_EDEFAULT == null ? encoding != null : !ENCODING_EDEFAULT.equals(encoding);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends both values after the superclass text, for example " (name: x, encoding: null)"
		// when encoding was never set; proxies print only the superclass text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", encoding: ");
		result.append(encoding);
		result.append(')');
		return result.toString();
	}
}
