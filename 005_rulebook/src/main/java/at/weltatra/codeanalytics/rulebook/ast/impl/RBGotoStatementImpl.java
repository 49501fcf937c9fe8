/*
 * Statement node with two expression references on top of RBStatementImpl: a target (feature 2)
 * and a path condition (feature 3). Each reference is read through a getter that resolves a stored
 * proxy lazily, or through a basicGet variant that does not. Setters store the value and notify
 * listeners. The reflective eGet, eSet, eUnset and eIsSet cover IDs 2 and 3 and hand other IDs to
 * the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBGotoStatementImpl extends RBStatementImpl implements RBGotoStatement {
	// Feature IDs: 2 = target, 3 = pathCondition
	protected RBExpression target;
	/**
	 * Like target, this has no default other than null, and eIsSet(3) is simply a null test on
	 * this field.
	 */
	protected RBExpression pathCondition;

	protected RBGotoStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_GOTO_STATEMENT;
	}

	@Override
	public RBExpression getTarget() {
		// A proxy target is resolved and cached in the field. Listeners receive a RESOLVE
		// notification for ID 2 only when the resolved object differs from the proxy.
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject)target;
			target = (RBExpression)eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldTarget, target));
			}
		}
		return target;
	}

	public RBExpression basicGetTarget() {
		return target;
	}

	@Override
	public void setTarget(RBExpression newTarget) {
		RBExpression oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTarget, target));
	}

	@Override
	public RBExpression getPathCondition() {
		// Same lazy resolution for the path condition, reported under ID 3.
		if (pathCondition != null && pathCondition.eIsProxy()) {
			InternalEObject oldPathCondition = (InternalEObject)pathCondition;
			pathCondition = (RBExpression)eResolveProxy(oldPathCondition);
			if (pathCondition != oldPathCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldPathCondition, pathCondition));
			}
		}
		return pathCondition;
	}

	public RBExpression basicGetPathCondition() {
		return pathCondition;
	}

	@Override
	public void setPathCondition(RBExpression newPathCondition) {
		RBExpression oldPathCondition = pathCondition;
		pathCondition = newPathCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPathCondition, pathCondition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				// The resolve flag picks between the resolving getters and the raw basicGet
				// readers, so eGet(2, false, ...) may hand back an unresolved proxy and leaves the
				// field unchanged.
				if (resolve) return getTarget();
				return basicGetTarget();
			case 3:
				if (resolve) return getPathCondition();
				return basicGetPathCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setTarget((RBExpression)newValue);
				return;
			case 3:
				setPathCondition((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unset stores null, which is exactly what eIsSet tests; neither reference has a
				// separate default.
				setTarget((RBExpression)null);
				return;
			case 3:
				setPathCondition((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return target != null;
			case 3:
				return pathCondition != null;
		}
		return super.eIsSet(featureID);
	}
}
