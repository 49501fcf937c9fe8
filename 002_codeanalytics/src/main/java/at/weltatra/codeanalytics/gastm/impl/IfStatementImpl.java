/*
 * Implements an if-statement node in an EMF model that owns a condition expression plus then and
 * else statements as children under feature IDs 4, 5 and 6. Each typed setter detaches the old
 * child, attaches the new one, stores the field through its basicSet method and then dispatches
 * all collected notifications at once. The reflective eGet, eSet, eUnset and eIsSet switches route
 * those three IDs to the typed accessors and hand any other ID to StatementImpl, so IDs below 4
 * belong to the parent class.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Statement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IfStatementImpl extends StatementImpl implements IfStatement {
	/**
	 * Feature 4; stays null until a condition is attached, and eIsSet then reports the feature as
	 * unset.
	 */
	protected Expression condition;

	protected Statement thenBody;

	/**
	 * Feature 6; may remain null for the whole life of the node.
	 */
	protected Statement elseBody;

	protected IfStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.IF_STATEMENT;
	}

	@Override
	public Expression getCondition() {
		return condition;
	}

	/**
	 * Stores the new condition without touching either object's container link, so setCondition
	 * and eInverseRemove must handle that side themselves. When listeners exist it appends a SET
	 * notification with old and new values to msgs, starting a new chain if msgs was null, and
	 * returns the chain undispatched for the caller to send.
	 */
	public NotificationChain basicSetCondition(Expression newCondition, NotificationChain msgs) {
		Expression oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldCondition, newCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCondition(Expression newCondition) {
		// Identity comparison: assigning the object already held skips detaching and reattaching,
		// which would otherwise remove the child from this node and add it straight back.
		if (newCondition != condition) {
			NotificationChain msgs = null;
			// The old child is released before the new one is attached; the negative ID
			// EOPPOSITE_FEATURE_BASE - 4 tells it which feature of this object held it, since the
			// child has no declared opposite reference.
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			// Notifications from the detach, attach and store steps are gathered in msgs and sent
			// together, so listeners see the change only once both ends are consistent.
			msgs = basicSetCondition(newCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newCondition, newCondition));
	}

	@Override
	public Statement getThenBody() {
		return thenBody;
	}

	/**
	 * Same pattern as basicSetCondition, for the then branch under feature 5.
	 */
	public NotificationChain basicSetThenBody(Statement newThenBody, NotificationChain msgs) {
		Statement oldThenBody = thenBody;
		thenBody = newThenBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldThenBody, newThenBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setThenBody(Statement newThenBody) {
		if (newThenBody != thenBody) {
			NotificationChain msgs = null;
			if (thenBody != null)
				msgs = ((InternalEObject)thenBody).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newThenBody != null)
				msgs = ((InternalEObject)newThenBody).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetThenBody(newThenBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newThenBody, newThenBody));
	}

	@Override
	public Statement getElseBody() {
		return elseBody;
	}

	/**
	 * Same pattern as basicSetCondition, for the else branch under feature 6.
	 */
	public NotificationChain basicSetElseBody(Statement newElseBody, NotificationChain msgs) {
		Statement oldElseBody = elseBody;
		elseBody = newElseBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldElseBody, newElseBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setElseBody(Statement newElseBody) {
		if (newElseBody != elseBody) {
			NotificationChain msgs = null;
			if (elseBody != null)
				msgs = ((InternalEObject)elseBody).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newElseBody != null)
				msgs = ((InternalEObject)newElseBody).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetElseBody(newElseBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newElseBody, newElseBody));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when a child leaves this node, for example when the current condition is added
		// to another parent: EMF then calls here with ID 4 and the field becomes null. Only this
		// side's field is cleared, and notifications are returned in msgs rather than sent.
		switch (featureID) {
			case 4:
				return basicSetCondition(null, msgs);
			case 5:
				return basicSetThenBody(null, msgs);
			case 6:
				return basicSetElseBody(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// These three features are plain fields, so the resolve and coreType flags make no
		// difference for them; unknown IDs go to StatementImpl.
		switch (featureID) {
			case 4:
				return getCondition();
			case 5:
				return getThenBody();
			case 6:
				return getElseBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue is cast to the feature's type, so a value of the wrong type throws
		// ClassCastException before any state changes.
		switch (featureID) {
			case 4:
				setCondition((Expression)newValue);
				return;
			case 5:
				setThenBody((Statement)newValue);
				return;
			case 6:
				setElseBody((Statement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting assigns null through the normal setter, so the old child is detached and
		// listeners are told as for any other change.
		switch (featureID) {
			case 4:
				setCondition((Expression)null);
				return;
			case 5:
				setThenBody((Statement)null);
				return;
			case 6:
				setElseBody((Statement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set exactly when its field is non-null; there is no separate flag.
		switch (featureID) {
			case 4:
				return condition != null;
			case 5:
				return thenBody != null;
			case 6:
				return elseBody != null;
		}
		return super.eIsSet(featureID);
	}
} //IfStatementImpl
