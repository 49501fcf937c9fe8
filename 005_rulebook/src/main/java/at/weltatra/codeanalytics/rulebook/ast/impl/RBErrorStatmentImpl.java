/*
 * Statement node that adds one expression reference, the error value under feature ID 2, to the
 * features of RBStatementImpl. getErrorValue resolves a proxy on read and setErrorValue notifies
 * listeners. The reflective eGet, eSet, eUnset and eIsSet handle ID 2 here and pass every other ID
 * up the superclass chain.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBErrorStatment;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBErrorStatmentImpl extends RBStatementImpl implements RBErrorStatment {
	// Feature IDs: 2 = ErrorValue
	protected RBExpression errorValue;

	protected RBErrorStatmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_ERROR_STATMENT;
	}

	@Override
	public RBExpression getErrorValue() {
		// Replaces a proxy with the resolved object and caches it in the field. A RESOLVE
		// notification for feature 2 fires only if the object changed and notification is
		// required.
		if (errorValue != null && errorValue.eIsProxy()) {
			InternalEObject oldErrorValue = (InternalEObject)errorValue;
			errorValue = (RBExpression)eResolveProxy(oldErrorValue);
			if (errorValue != oldErrorValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldErrorValue, errorValue));
			}
		}
		return errorValue;
	}

	public RBExpression basicGetErrorValue() {
		return errorValue;
	}

	@Override
	public void setErrorValue(RBExpression newErrorValue) {
		RBExpression oldErrorValue = errorValue;
		errorValue = newErrorValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldErrorValue, errorValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				if (resolve) return getErrorValue();
				return basicGetErrorValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setErrorValue((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting stores null, after which eIsSet(2) reports false; a SET notification still
		// carries the old value to listeners.
		switch (featureID) {
			case 2:
				setErrorValue((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return errorValue != null;
		}
		return super.eIsSet(featureID);
	}
}
