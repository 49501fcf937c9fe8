/*
 * Return statement node whose only added feature is the returned expression at ID 2, following the
 * IDs inherited from RBStatementImpl. The expression is held as a plain reference and is resolved
 * from a proxy on first typed access. The reflective methods route ID 2 here and all other IDs
 * upward.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBReturnStatementImpl extends RBStatementImpl implements RBReturnStatement {
	// Feature IDs: 2 = returnValue
	protected RBExpression returnValue;

	protected RBReturnStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_RETURN_STATEMENT;
	}

	@Override
	public RBExpression getReturnValue() {
		// The proxy is replaced by the resolved expression and cached. A RESOLVE notification goes
		// out only if the object actually changed.
		if (returnValue != null && returnValue.eIsProxy()) {
			InternalEObject oldReturnValue = (InternalEObject)returnValue;
			returnValue = (RBExpression)eResolveProxy(oldReturnValue);
			if (returnValue != oldReturnValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldReturnValue, returnValue));
			}
		}
		return returnValue;
	}

	/**
	 * Returns the field unresolved, for eGet with resolve false.
	 */
	public RBExpression basicGetReturnValue() {
		return returnValue;
	}

	@Override
	public void setReturnValue(RBExpression newReturnValue) {
		RBExpression oldReturnValue = returnValue;
		returnValue = newReturnValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReturnValue, returnValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				// The resolve flag picks the resolving getter or the raw field.
				if (resolve) return getReturnValue();
				return basicGetReturnValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setReturnValue((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unsetting clears the reference through the setter, which notifies listeners.
				setReturnValue((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return returnValue != null;
		}
		return super.eIsSet(featureID);
	}
}
