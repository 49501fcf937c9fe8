/*
 * Abstract base for expression objects: it adds to GASTMSyntaxObjectImpl a single-valued
 * containment reference to a TypeReference under feature ID 4. setExpressionType releases the old
 * TypeReference, adopts the new one, stores it through basicSetExpressionType and dispatches the
 * collected notifications. Subclasses such as ExpressionFunctionReferenceImpl and
 * FunctionCallExpressionImpl use IDs 5 and 6 and pass ID 4 up to the switches here, which in turn
 * hand every other ID to GASTMSyntaxObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class ExpressionImpl extends GASTMSyntaxObjectImpl implements Expression {
	protected TypeReference expressionType;

	protected ExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EXPRESSION;
	}

	@Override
	public TypeReference getExpressionType() {
		return expressionType;
	}

	/**
	 * Assigns the field and chains a SET notification for ID 4 onto msgs when listeners exist,
	 * creating the chain if msgs is null; the child is not informed here.
	 */
	public NotificationChain basicSetExpressionType(TypeReference newExpressionType, NotificationChain msgs) {
		TypeReference oldExpressionType = expressionType;
		expressionType = newExpressionType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldExpressionType, newExpressionType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setExpressionType(TypeReference newExpressionType) {
		// A different object triggers the full release-and-adopt sequence; the same object only
		// re-announces itself with an old-equals-new SET notification.
		if (newExpressionType != expressionType) {
			NotificationChain msgs = null;
			if (expressionType != null)
				msgs = ((InternalEObject)expressionType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newExpressionType != null)
				msgs = ((InternalEObject)newExpressionType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetExpressionType(newExpressionType, msgs);
			// All notifications gathered from both inverse calls and the field change are sent
			// together once the new state is in place.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newExpressionType, newExpressionType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// The child is leaving through its own side, so only this object's field is
				// cleared.
				return basicSetExpressionType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getExpressionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setExpressionType((TypeReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				// Unsetting reuses the setter, so the contained TypeReference is released and a
				// SET to null is fired.
				setExpressionType((TypeReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// The type counts as set whenever it is non-null.
				return expressionType != null;
		}
		return super.eIsSet(featureID);
	}
} //ExpressionImpl
