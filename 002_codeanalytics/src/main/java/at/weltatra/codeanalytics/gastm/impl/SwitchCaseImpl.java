/*
 * EMF model class for one case of a switch: an optional Boolean flag plus an ordered list of
 * statements that the case owns. The flag uses a plain notifying setter. The body list is created
 * on first access and is a containment list, so adding a statement makes this case its container,
 * and eInverseRemove drops the statement from the list when it moves elsewhere. Reflective access
 * maps ID 4 to the flag and ID 5 to the body.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SwitchCaseImpl extends MinorSyntaxObjectImpl implements SwitchCase {
	/**
	 * The null default makes the flag three-state (null, true or false), and eIsSet distinguishes
	 * only null from non-null.
	 */
	protected static final java.lang.Boolean IS_EVALUATE_ALL_CASES_EDEFAULT = null;

	protected java.lang.Boolean isEvaluateAllCases = IS_EVALUATE_ALL_CASES_EDEFAULT;

	protected EList<Statement> body;

	protected SwitchCaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.SWITCH_CASE;
	}

	@Override
	public java.lang.Boolean getIsEvaluateAllCases() {
		return isEvaluateAllCases;
	}

	@Override
	public void setIsEvaluateAllCases(java.lang.Boolean newIsEvaluateAllCases) {
		java.lang.Boolean oldIsEvaluateAllCases = isEvaluateAllCases;
		isEvaluateAllCases = newIsEvaluateAllCases;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIsEvaluateAllCases, isEvaluateAllCases));
	}

	@Override
	public EList<Statement> getBody() {
		if (body == null) {
			// A containment list with feature ID 5: a statement can have only one container, so
			// adding it here removes it from where it was.
			body = new EObjectContainmentEList<Statement>(Statement.class, this, 5);
		}
		return body;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// basicRemove takes the statement out of the list without updating its container
				// link again, because the other side is already doing that.
				return ((InternalEList<?>)getBody()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getIsEvaluateAllCases();
			case 5:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setIsEvaluateAllCases((java.lang.Boolean)newValue);
				return;
			case 5:
				// Replacing the body clears it first, which detaches the old statements, and then
				// adds the new collection in order.
				getBody().clear();
				getBody().addAll((Collection<? extends Statement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setIsEvaluateAllCases(IS_EVALUATE_ALL_CASES_EDEFAULT);
				return;
			case 5:
				getBody().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return IS_EVALUATE_ALL_CASES_EDEFAULT == null ? isEvaluateAllCases != null : !IS_EVALUATE_ALL_CASES_EDEFAULT.equals(isEvaluateAllCases);
			case 5:
				return body != null && !body.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //SwitchCaseImpl
