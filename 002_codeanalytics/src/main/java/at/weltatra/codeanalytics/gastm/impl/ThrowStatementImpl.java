/*
 * Stores the one expression that a throw statement throws as a contained child under feature ID 4.
 * It is reachable through typed accessors and through the reflective eGet, eSet, eUnset and eIsSet
 * switches, which pass every other feature ID up to StatementImpl. Replacing the child moves
 * container links and batches the notifications before sending them.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ThrowStatement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ThrowStatementImpl extends StatementImpl implements ThrowStatement {
	protected Expression exception;

	protected ThrowStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.THROW_STATEMENT;
	}

	@Override
	public Expression getException() {
		return exception;
	}

	/**
	 * Only swaps the field. When listeners exist, it adds a SET notification to msgs, or starts a
	 * chain if msgs is null. Container links are left alone, and the caller must dispatch the
	 * result.
	 */
	public NotificationChain basicSetException(Expression newException, NotificationChain msgs) {
		Expression oldException = exception;
		exception = newException;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldException, newException);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setException(Expression newException) {
		// Compared by identity. For a different object, the old child is detached and the new one
		// attached first; then the field is set and the collected chain is dispatched once.
		// Passing the current value moves nothing but still notifies with equal old and new
		// values.
		if (newException != exception) {
			NotificationChain msgs = null;
			if (exception != null)
				msgs = ((InternalEObject)exception).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newException != null)
				msgs = ((InternalEObject)newException).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetException(newException, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newException, newException));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetException(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getException();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setException((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setException((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return exception != null;
		}
		return super.eIsSet(featureID);
	}
} //ThrowStatementImpl
