/*
 * Cast expression node that owns two children: the target type reference (feature 5) and the
 * operand expression (feature 6). For each child, a basicSet method only swaps the field and
 * queues a notification. A public setter first detaches the old child and attaches the new one,
 * then calls basicSet and sends all queued notifications at once. The reflective eGet, eSet,
 * eUnset and eIsSet methods map the two feature IDs onto these accessors. eInverseRemove clears a
 * field when its child is moved elsewhere.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CastExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CastExpressionImpl extends ExpressionImpl implements CastExpression {
	/**
	 * Type being cast to; contained by this node and null until set.
	 */
	protected TypeReference castType;

	/**
	 * Operand being cast; contained by this node and null until set.
	 */
	protected Expression expression;

	protected CastExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CAST_EXPRESSION;
	}

	@Override
	public TypeReference getCastType() {
		return castType;
	}

	/**
	 * Low-level update used by the setter and by eInverseRemove. It changes only the field and
	 * appends a SET notification to msgs, starting a chain if msgs is null. It does not touch
	 * containment, so callers must handle the child's side themselves.
	 */
	public NotificationChain basicSetCastType(TypeReference newCastType, NotificationChain msgs) {
		TypeReference oldCastType = castType;
		castType = newCastType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldCastType, newCastType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCastType(TypeReference newCastType) {
		// Identity check. A different object runs the full containment swap. The same object,
		// including null to null, changes nothing and only fires a touch notification whose old
		// and new values match.
		if (newCastType != castType) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 5 tells the child it is held through this node's feature 5
			// with no declared opposite; the call clears the old child's container.
			if (castType != null)
				msgs = ((InternalEObject)castType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// Attaching the new child also pulls it out of any earlier container, whose field is
			// then cleared through that container's own eInverseRemove.
			if (newCastType != null)
				msgs = ((InternalEObject)newCastType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetCastType(newCastType, msgs);
			// Notifications go out only after the field holds the new value, so listeners never
			// observe a half-finished swap.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newCastType, newCastType));
	}

	@Override
	public Expression getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setExpression(Expression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newExpression, newExpression));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when a contained child is taken away from this node; the field is nulled without
		// calling back into the child, since the child started the removal.
		switch (featureID) {
			case 5:
				return basicSetCastType(null, msgs);
			case 6:
				return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getCastType();
			case 6:
				return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setCastType((TypeReference)newValue);
				return;
			case 6:
				setExpression((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Unset runs the full setter with null, so the child is detached and listeners are
				// notified as for any other removal.
				setCastType((TypeReference)null);
				return;
			case 6:
				setExpression((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// References have no default value, so set simply means non-null.
				return castType != null;
			case 6:
				return expression != null;
		}
		return super.eIsSet(featureID);
	}
} //CastExpressionImpl
