/*
 * Implements a binary operator node that additionally contains another BinaryOperator as a child
 * under feature ID 4. setOperator detaches the previous child, attaches the new one, stores it via
 * basicSetOperator and dispatches one notification chain. The reflective switches handle ID 4 and
 * pass other IDs to BinaryOperatorImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.OperatorAssign;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class OperatorAssignImpl extends BinaryOperatorImpl implements OperatorAssign {
	/**
	 * Held as a containment child, so assigning an operator already owned by another node moves it
	 * here.
	 */
	protected BinaryOperator operator;

	protected OperatorAssignImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.OPERATOR_ASSIGN;
	}

	@Override
	public BinaryOperator getOperator() {
		return operator;
	}

	/**
	 * Only updates the field and queues a notification at ID 4; eInverseRemove calls it with null
	 * when the child is detached from this node.
	 */
	public NotificationChain basicSetOperator(BinaryOperator newOperator, NotificationChain msgs) {
		BinaryOperator oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldOperator, newOperator);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOperator(BinaryOperator newOperator) {
		// Passing the current operator is a no-op for containment but still emits a touch
		// notification when listeners are attached.
		if (newOperator != operator) {
			NotificationChain msgs = null;
			if (operator != null)
				msgs = ((InternalEObject)operator).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newOperator != null)
				msgs = ((InternalEObject)newOperator).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetOperator(newOperator, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newOperator, newOperator));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetOperator(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setOperator((BinaryOperator)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setOperator((BinaryOperator)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Null means unset, so eUnset(4) and setOperator(null) both clear it.
			case 4:
				return operator != null;
		}
		return super.eIsSet(featureID);
	}
} //OperatorAssignImpl
