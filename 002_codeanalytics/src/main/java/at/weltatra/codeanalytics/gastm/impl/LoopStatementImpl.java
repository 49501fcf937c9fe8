/*
 * Statement node that owns two children by containment: a condition expression under feature 4 and
 * a body statement under feature 5. Each typed setter detaches the old child, attaches the new
 * one, stores the field through its basicSet method and then dispatches the gathered notifications
 * together. Reflective eGet, eSet, eUnset and eIsSet send IDs 4 and 5 to these accessors and pass
 * all other IDs to the superclass. eInverseRemove clears the field when its child is taken away
 * from this loop.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.Statement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LoopStatementImpl extends StatementImpl implements LoopStatement {
	/**
	 * Null until set; eIsSet reports feature 4 as set only while this is non-null.
	 */
	protected Expression condition;

	protected Statement body;

	protected LoopStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LOOP_STATEMENT;
	}

	@Override
	public Expression getCondition() {
		return condition;
	}

	/**
	 * Changes only this side of the link and queues the notice in msgs. A caller that also moves
	 * the child must update the container links itself, as setCondition does.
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
		// Reassigning the same expression sends a touch notification and leaves the container
		// links unchanged.
		if (newCondition != condition) {
			NotificationChain msgs = null;
			// Example: replacing expression A with B clears A's container, detaches B from its old
			// owner and attaches it here, sets condition to B, and then sends all notices together
			// at the end.
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetCondition(newCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newCondition, newCondition));
	}

	@Override
	public Statement getBody() {
		return body;
	}

	public NotificationChain basicSetBody(Statement newBody, NotificationChain msgs) {
		Statement oldBody = body;
		body = newBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldBody, newBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBody(Statement newBody) {
		// Same order as setCondition, applied to the body statement under feature 5.
		if (newBody != body) {
			NotificationChain msgs = null;
			if (body != null)
				msgs = ((InternalEObject)body).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newBody != null)
				msgs = ((InternalEObject)newBody).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetBody(newBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newBody, newBody));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// The child is already leaving this loop, so only this side is cleared; calling
			// setCondition here would start the inverse calls again.
			case 4:
				return basicSetCondition(null, msgs);
			case 5:
				return basicSetBody(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getCondition();
			case 5:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setCondition((Expression)newValue);
				return;
			case 5:
				setBody((Statement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				// Unsetting goes through setCondition, so the removed child also loses its
				// container link and listeners are notified.
				setCondition((Expression)null);
				return;
			case 5:
				setBody((Statement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return condition != null;
			case 5:
				// A loop with no body reads as unset for feature 5, exactly as after eUnset.
				return body != null;
		}
		return super.eIsSet(featureID);
	}
} //LoopStatementImpl
