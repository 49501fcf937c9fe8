/*
 * Extends ExpressionImpl with two single-valued containment references: an Expression under
 * feature ID 5 and an IdentifierReference under ID 6, after ExpressionImpl's own ID 4.
 * setExpression and setMethod run the EMF containment sequence: release the old child, adopt the
 * new one, store the field through the matching basicSet method, and dispatch every queued
 * notification in one go. eInverseRemove clears a slot when a child is detached from the other
 * side, and eGet, eSet, eUnset and eIsSet route IDs 5 and 6 here and anything else to
 * ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionFunctionReference;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IdentifierReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExpressionFunctionReferenceImpl extends ExpressionImpl implements ExpressionFunctionReference {
	protected Expression expression;

	protected IdentifierReference method;

	protected ExpressionFunctionReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EXPRESSION_FUNCTION_REFERENCE;
	}

	@Override
	public Expression getExpression() {
		return expression;
	}

	/**
	 * Only assigns the field and appends a SET notification for ID 5 to msgs; it never informs the
	 * child, so callers either did that already or are reacting to the child.
	 */
	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setExpression(Expression newExpression) {
		// When the same object is passed again the inverse calls are skipped, yet listeners still
		// get a SET notification with identical old and new values.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			// Releasing the old child first means it no longer names this object as its container
			// before the new one is adopted.
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			// msgs stays null when nothing was queued, for example with no listeners and no
			// inverse notifications, so dispatch is skipped.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newExpression, newExpression));
	}

	@Override
	public IdentifierReference getMethod() {
		return method;
	}

	public NotificationChain basicSetMethod(IdentifierReference newMethod, NotificationChain msgs) {
		IdentifierReference oldMethod = method;
		method = newMethod;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldMethod, newMethod);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMethod(IdentifierReference newMethod) {
		// Same sequence as setExpression, applied to slot 6 with EOPPOSITE_FEATURE_BASE - 6.
		if (newMethod != method) {
			NotificationChain msgs = null;
			if (method != null)
				msgs = ((InternalEObject)method).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newMethod != null)
				msgs = ((InternalEObject)newMethod).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetMethod(newMethod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newMethod, newMethod));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Called from the child's side, so only the field is cleared here; going through
				// setExpression would call back into the child.
				return basicSetExpression(null, msgs);
			case 6:
				return basicSetMethod(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getExpression();
			case 6:
				return getMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// The cast requires an Expression or null; another type throws ClassCastException
				// before any state changes.
				setExpression((Expression)newValue);
				return;
			case 6:
				setMethod((IdentifierReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Goes through the setter, so unsetting releases the contained child and notifies
				// listeners.
				setExpression((Expression)null);
				return;
			case 6:
				setMethod((IdentifierReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// Set means non-null; there is no separate unset flag.
				return expression != null;
			case 6:
				return method != null;
		}
		return super.eIsSet(featureID);
	}
} //ExpressionFunctionReferenceImpl
