/*
 * Gives a statement one contained LabelAccess target under feature ID 4, beside the features
 * inherited from StatementImpl. setTarget moves the container link from the old target to the new
 * one and then stores the field through basicSetTarget. All notifications from these steps go out
 * together in one dispatch. The reflective methods route ID 4 to these accessors and every other
 * ID to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LabelAccess;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ContinueStatementImpl extends StatementImpl implements ContinueStatement {
	protected LabelAccess target;

	protected ContinueStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CONTINUE_STATEMENT;
	}

	@Override
	public LabelAccess getTarget() {
		return target;
	}

	/**
	 * Only swaps the field and chains a SET notification. Container bookkeeping is left to
	 * setTarget or to eInverseRemove.
	 */
	public NotificationChain basicSetTarget(LabelAccess newTarget, NotificationChain msgs) {
		LabelAccess oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldTarget, newTarget);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTarget(LabelAccess newTarget) {
		if (newTarget != target) {
			NotificationChain msgs = null;
			// The old target is released and the new one attached before the field changes. All
			// three steps add to the same chain, which is dispatched once after the field holds
			// the new value.
			if (target != null)
				msgs = ((InternalEObject)target).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject)newTarget).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newTarget, newTarget));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// Reached when another container takes over the target. The field is cleared
				// without notifying the target again.
				return basicSetTarget(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getTarget();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setTarget((LabelAccess)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setTarget((LabelAccess)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return target != null;
		}
		return super.eIsSet(featureID);
	}
} //ContinueStatementImpl
