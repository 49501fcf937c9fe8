/*
 * Adds to RBStatementImpl a single contained RBExpression, the exit value, under feature ID 2.
 * setExitValue keeps the parent links right: it detaches the previous expression, attaches the new
 * one, records the change with basicSetExitValue and dispatches every queued notification
 * together. eInverseRemove also uses basicSetExitValue when the expression is taken from its own
 * side, which clears the field without another round of inverse calls.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBTerminationStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBTerminationStatementImpl extends RBStatementImpl implements RBTerminationStatement {
	// Feature IDs: 2 = ExitValue
	protected RBExpression exitValue;

	protected RBTerminationStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_TERMINATION_STATEMENT;
	}

	@Override
	public RBExpression getExitValue() {
		return exitValue;
	}

	/**
	 * Changes only the field and queues the SET notification on msgs, creating the chain when msgs
	 * is null; dispatching is left to the caller.
	 */
	public NotificationChain basicSetExitValue(RBExpression newExitValue, NotificationChain msgs) {
		RBExpression oldExitValue = exitValue;
		exitValue = newExitValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldExitValue, newExitValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setExitValue(RBExpression newExitValue) {
		// Compared by identity. Passing the current expression skips detaching and attaching and
		// only sends a SET whose old and new values match.
		if (newExitValue != exitValue) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 2 tells the expression that it is losing its container
			// through this statement's feature 2.
			if (exitValue != null)
				msgs = ((InternalEObject)exitValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			// Attaching moves the expression out of any other container it had.
			if (newExitValue != null)
				msgs = ((InternalEObject)newExitValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetExitValue(newExitValue, msgs);
			// msgs stays null when nothing needed notifying, and dispatch is then skipped.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newExitValue, newExitValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetExitValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getExitValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setExitValue((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unsetting detaches the expression, which leaves it with no container.
				setExitValue((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return exitValue != null;
		}
		return super.eIsSet(featureID);
	}
}
