/*
 * Extends RBParagraphImpl with one string attribute, scope, under feature ID 6, defaulting to
 * null. setScope stores the value and sends a SET notification when listeners need one. Reflective
 * access handles ID 6 here and passes every other ID to the paragraph superclass, so inherited
 * features behave as they do there.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBTableOfSymbolsImpl extends RBParagraphImpl implements RBTableOfSymbols {
	// Feature IDs: 6 = scope
	protected static final String SCOPE_EDEFAULT = null;
	/**
	 * Any string, or null while unset; no format is checked.
	 */
	protected String scope = SCOPE_EDEFAULT;

	protected RBTableOfSymbolsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_TABLE_OF_SYMBOLS;
	}

	@Override
	public String getScope() {
		return scope;
	}

	@Override
	public void setScope(String newScope) {
		String oldScope = scope;
		scope = newScope;
		// There is no equality check, so assigning the same scope still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldScope, scope));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// A non-String value fails the cast with ClassCastException.
				setScope((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setScope(SCOPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// With a null default, scope counts as set whenever it is non-null.
				return SCOPE_EDEFAULT == null ? scope != null : !SCOPE_EDEFAULT.equals(scope);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// For example, a scope of global appends " (scope: global)" after the paragraph's own
		// text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (scope: ");
		result.append(scope);
		result.append(')');
		return result.toString();
	}
}
