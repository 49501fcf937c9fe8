/*
 * Preprocessor node storing two optional strings, a macro name under feature 4 and a body text
 * under feature 5. The setters assign and notify; the reflective eGet, eSet, eUnset and eIsSet
 * dispatch on those two IDs and pass the rest to the superclass. eUnset restores the null
 * defaults.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.MacroDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MacroDefinitionImpl extends PreprocessorElementImpl implements MacroDefinition {
	/**
	 * A null default means a new definition has no name and eIsSet reports false for it.
	 */
	protected static final String MACRO_NAME_EDEFAULT = null;

	protected String macroName = MACRO_NAME_EDEFAULT;

	/**
	 * Also null, so the body text starts unset.
	 */
	protected static final String BODY_EDEFAULT = null;

	protected String body = BODY_EDEFAULT;

	protected MacroDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.MACRO_DEFINITION;
	}

	@Override
	public String getMacroName() {
		return macroName;
	}

	@Override
	public void setMacroName(String newMacroName) {
		String oldMacroName = macroName;
		macroName = newMacroName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMacroName, macroName));
	}

	@Override
	public String getBody() {
		return body;
	}

	/**
	 * The body here is plain text with no container links, so the setter only assigns and
	 * notifies, even when the value does not change.
	 */
	@Override
	public void setBody(String newBody) {
		String oldBody = body;
		body = newBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldBody, body));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getMacroName();
			case 5:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setMacroName((String)newValue);
				return;
			case 5:
				setBody((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				// Goes through the setter, so unsetting is also reported to listeners.
				setMacroName(MACRO_NAME_EDEFAULT);
				return;
			case 5:
				setBody(BODY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// With null defaults each check reduces to a non-null test, so after eUnset the
				// attribute reads as unset again.
				return MACRO_NAME_EDEFAULT == null ? macroName != null : !MACRO_NAME_EDEFAULT.equals(macroName);
			case 5:
				return BODY_EDEFAULT == null ? body != null : !BODY_EDEFAULT.equals(body);
		}
		return super.eIsSet(featureID);
	}
} //MacroDefinitionImpl
