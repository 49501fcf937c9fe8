/*
 * EMF model class for a terminate statement that holds one optional exit value expression as a
 * contained child. setExitValue moves containment from the old expression to the new one,
 * basicSetExitValue stores the field and queues the notification, and eInverseRemove clears the
 * slot when the expression is removed on its own side. Reflective access maps feature ID 4 onto
 * these methods and passes other IDs to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TerminateStatement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TerminateStatementImpl extends StatementImpl implements TerminateStatement {
	protected Expression exitValue;

	protected TerminateStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TERMINATE_STATEMENT;
	}

	@Override
	public Expression getExitValue() {
		return exitValue;
	}

	/**
	 * Sets the field without touching container links and adds a SET notification to msgs, or
	 * starts a chain when msgs is null; the caller must dispatch it.
	 */
	public NotificationChain basicSetExitValue(Expression newExitValue, NotificationChain msgs) {
		Expression oldExitValue = exitValue;
		exitValue = newExitValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldExitValue, newExitValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setExitValue(Expression newExitValue) {
		// A different expression triggers detach-then-attach, with all notifications sent in one
		// dispatch; setting the same one again only emits a SET notification with equal old and
		// new values.
		if (newExitValue != exitValue) {
			NotificationChain msgs = null;
			if (exitValue != null)
				msgs = ((InternalEObject)exitValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newExitValue != null)
				msgs = ((InternalEObject)newExitValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetExitValue(newExitValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newExitValue, newExitValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetExitValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getExitValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setExitValue((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setExitValue((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Set means non-null; eUnset passes null through setExitValue, so the old
				// expression is also detached.
				return exitValue != null;
		}
		return super.eIsSet(featureID);
	}
} //TerminateStatementImpl
