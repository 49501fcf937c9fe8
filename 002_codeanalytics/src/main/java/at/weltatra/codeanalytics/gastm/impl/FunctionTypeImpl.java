/*
 * Describes the type of a function as a contained return type plus an ordered list of contained
 * parameter types. setReturnType detaches the old child, attaches the new one and dispatches all
 * notifications together. basicSetReturnType only swaps the field, for the inverse-remove path.
 * The parameter list is created on first access, and the reflective methods handle feature IDs 5
 * and 6 and hand any other ID to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FormalParameterType;
import at.weltatra.codeanalytics.gastm.FunctionType;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeReference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class FunctionTypeImpl extends TypeImpl implements FunctionType {
	/**
	 * Null until set; eIsSet(5) is true exactly when it is non-null.
	 */
	protected TypeReference returnType;

	protected EList<FormalParameterType> parameterTypes;

	protected FunctionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FUNCTION_TYPE;
	}

	@Override
	public TypeReference getReturnType() {
		return returnType;
	}

	/**
	 * Used on its own only where the container link is already handled, as in eInverseRemove; the
	 * caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetReturnType(TypeReference newReturnType, NotificationChain msgs) {
		TypeReference oldReturnType = returnType;
		returnType = newReturnType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldReturnType, newReturnType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReturnType(TypeReference newReturnType) {
		// Identity check: setting the current object again sends only a SET notification with
		// equal old and new values and leaves containment untouched.
		if (newReturnType != returnType) {
			NotificationChain msgs = null;
			// The old child is released before the new child is attached, and this object becomes
			// the new child's container.
			if (returnType != null)
				msgs = ((InternalEObject)returnType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newReturnType != null)
				msgs = ((InternalEObject)newReturnType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetReturnType(newReturnType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newReturnType, newReturnType));
	}

	@Override
	public EList<FormalParameterType> getParameterTypes() {
		// Created with feature ID 6 on first access, so a fresh object yields an empty list while
		// eIsSet(6) stays false.
		if (parameterTypes == null) {
			parameterTypes = new EObjectContainmentEList<FormalParameterType>(FormalParameterType.class, this, 6);
		}
		return parameterTypes;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained child leaves this object; it clears the slot or drops the entry
		// without calling back into the child.
		switch (featureID) {
			case 5:
				return basicSetReturnType(null, msgs);
			case 6:
				return ((InternalEList<?>)getParameterTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getReturnType();
			case 6:
				return getParameterTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Replaces the parameter types wholesale: clear, then add each element of newValue in
		// order, which must be a Collection; each element added becomes a child of this object.
		switch (featureID) {
			case 5:
				setReturnType((TypeReference)newValue);
				return;
			case 6:
				getParameterTypes().clear();
				getParameterTypes().addAll((Collection<? extends FormalParameterType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setReturnType((TypeReference)null);
				return;
			case 6:
				getParameterTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return returnType != null;
			case 6:
				return parameterTypes != null && !parameterTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //FunctionTypeImpl
