/*
 * Implements an expression node that pairs a condition Expression (feature 5) with an
 * alternativeRef Expression (feature 6), both held as containment children. Each setter first
 * releases the old child and attaches the new one through inverse calls. It then stores the value
 * with its basicSet method and dispatches all collected notifications at once. The reflective
 * accessors map IDs 5 and 6 to these methods, and eInverseRemove clears the matching field when a
 * child is taken away elsewhere; any other ID goes to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PhiAlternative;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PhiAlternativeImpl extends ExpressionImpl implements PhiAlternative {
	protected Expression condition;

	/**
	 * Contained rather than merely referenced, so an expression assigned here is removed from
	 * whatever node held it before.
	 */
	protected Expression alternativeRef;

	protected PhiAlternativeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PHI_ALTERNATIVE;
	}

	@Override
	public Expression getCondition() {
		return condition;
	}

	/**
	 * Must be called only with a chain the caller later dispatches; the field changes immediately
	 * but listeners hear of it only at dispatch.
	 */
	public NotificationChain basicSetCondition(Expression newCondition, NotificationChain msgs) {
		Expression oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldCondition, newCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCondition(Expression newCondition) {
		if (newCondition != condition) {
			NotificationChain msgs = null;
			// Order matters: the old condition is detached before the new one is attached, and
			// both inverse calls append to msgs before basicSetCondition adds this node's own SET
			// notification.
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetCondition(newCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newCondition, newCondition));
	}

	@Override
	public Expression getAlternativeRef() {
		return alternativeRef;
	}

	public NotificationChain basicSetAlternativeRef(Expression newAlternativeRef, NotificationChain msgs) {
		Expression oldAlternativeRef = alternativeRef;
		alternativeRef = newAlternativeRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldAlternativeRef, newAlternativeRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAlternativeRef(Expression newAlternativeRef) {
		// Reference comparison, not equals: a different but equal expression object still goes
		// through the full replace path.
		if (newAlternativeRef != alternativeRef) {
			NotificationChain msgs = null;
			if (alternativeRef != null)
				msgs = ((InternalEObject)alternativeRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newAlternativeRef != null)
				msgs = ((InternalEObject)newAlternativeRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetAlternativeRef(newAlternativeRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newAlternativeRef, newAlternativeRef));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetCondition(null, msgs);
			// The other end has already left, so the field is cleared directly without calling
			// back into it.
			case 6:
				return basicSetAlternativeRef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getCondition();
			case 6:
				return getAlternativeRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setCondition((Expression)newValue);
				return;
			case 6:
				setAlternativeRef((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setCondition((Expression)null);
				return;
			case 6:
				setAlternativeRef((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Set status is simply non-null, so a fresh node reports neither feature as set.
			case 5:
				return condition != null;
			case 6:
				return alternativeRef != null;
		}
		return super.eIsSet(featureID);
	}
} //PhiAlternativeImpl
