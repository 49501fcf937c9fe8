/*
 * Holds one contained TypeReference, the base type, on top of the features inherited from
 * DataTypeImpl. It exposes that reference through typed accessors and through EMF's reflective
 * eGet, eSet, eUnset and eIsSet, all keyed by feature ID 5. setBaseType updates the container link
 * of the old and new TypeReference before it stores the field. It collects every resulting
 * notification into one chain and dispatches that chain at the end.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ConstructedType;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class ConstructedTypeImpl extends DataTypeImpl implements ConstructedType {
	/**
	 * Null until set. After setBaseType stores a value, this object is the container of that
	 * TypeReference.
	 */
	protected TypeReference baseType;

	protected ConstructedTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CONSTRUCTED_TYPE;
	}

	@Override
	public TypeReference getBaseType() {
		return baseType;
	}

	/**
	 * Stores the field and adds a SET notification to msgs without touching the container link. A
	 * caller that uses it alone must handle that link itself and dispatch the returned chain.
	 */
	public NotificationChain basicSetBaseType(TypeReference newBaseType, NotificationChain msgs) {
		TypeReference oldBaseType = baseType;
		baseType = newBaseType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldBaseType, newBaseType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBaseType(TypeReference newBaseType) {
		// Passing the same object again skips the container handshake and only sends a touch
		// notification whose old and new values are equal.
		if (newBaseType != baseType) {
			NotificationChain msgs = null;
			if (baseType != null)
				msgs = ((InternalEObject)baseType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newBaseType != null)
				msgs = ((InternalEObject)newBaseType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetBaseType(newBaseType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newBaseType, newBaseType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetBaseType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getBaseType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setBaseType((TypeReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setBaseType((TypeReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return baseType != null;
		}
		return super.eIsSet(featureID);
	}
} //ConstructedTypeImpl
