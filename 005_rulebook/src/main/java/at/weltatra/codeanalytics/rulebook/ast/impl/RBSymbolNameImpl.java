/*
 * Symbol name object holding two strings, a symbol string and an identifier, as features 0 and 1.
 * The typed setters store each value and send a SET notification when observed. The reflective
 * switches map IDs 0 and 1 to these accessors and pass other IDs to EObjectImpl. It has no
 * references, so there is no proxy resolution or container bookkeeping.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBSymbolNameImpl extends EObjectImpl implements RBSymbolName {
	// Feature IDs: 0 = symbolString, 1 = identifier
	protected static final String SYMBOL_STRING_EDEFAULT = null;
	protected String symbolString = SYMBOL_STRING_EDEFAULT;
	protected static final String IDENTIFIER_EDEFAULT = null;
	protected String identifier = IDENTIFIER_EDEFAULT;

	protected RBSymbolNameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_SYMBOL_NAME;
	}

	@Override
	public String getSymbolString() {
		return symbolString;
	}

	@Override
	public void setSymbolString(String newSymbolString) {
		String oldSymbolString = symbolString;
		symbolString = newSymbolString;
		// The notification is built only when adapters are attached; its feature ID 0 must match
		// the switch cases below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSymbolString, symbolString));
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		// Reported under feature ID 1, the same ID the reflective switches use for the identifier.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIdentifier, identifier));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSymbolString();
			case 1:
				return getIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A non-String value fails this cast with a ClassCastException.
				setSymbolString((String)newValue);
				return;
			case 1:
				setIdentifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting writes the null default through the setter, so a SET notification
				// still fires.
				setSymbolString(SYMBOL_STRING_EDEFAULT);
				return;
			case 1:
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With null defaults, each string counts as set exactly when it is non-null.
				return SYMBOL_STRING_EDEFAULT == null ? symbolString != null : !SYMBOL_STRING_EDEFAULT.equals(symbolString);
			case 1:
				return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without the attribute part.
		if (eIsProxy()) return super.toString();

		// Example: symbolString "v" and identifier "speed" give "... (symbolString: v, identifier:
		// speed)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (symbolString: ");
		result.append(symbolString);
		result.append(", identifier: ");
		result.append(identifier);
		result.append(')');
		return result.toString();
	}
}
