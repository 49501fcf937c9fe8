/*
 * Extends a type definition with a contained Type under feature ID 5, next to the name that
 * TypeDefinitionImpl keeps under ID 4. Each reflective switch handles 5 and delegates the rest, so
 * a call with ID 4 still reaches the name field through the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.UniversalTypeDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UniversalTypeDefinitionImpl extends TypeDefinitionImpl implements UniversalTypeDefinition {
	protected Type definedType;

	protected UniversalTypeDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.UNIVERSAL_TYPE_DEFINITION;
	}

	@Override
	public Type getDefinedType() {
		return definedType;
	}

	/**
	 * Assigns definedType and, when listeners are attached, adds a SET notification for ID 5 to
	 * msgs, creating the chain if msgs is null. Container links are left as they are.
	 */
	public NotificationChain basicSetDefinedType(Type newDefinedType, NotificationChain msgs) {
		Type oldDefinedType = definedType;
		definedType = newDefinedType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldDefinedType, newDefinedType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefinedType(Type newDefinedType) {
		// Compared by identity: a different type is attached only after the old one is detached,
		// then the field is set and the chain dispatched once. For instance, setDefinedType(null)
		// with a type present detaches that type and dispatches a SET from it to null, together
		// with whatever the detach added.
		if (newDefinedType != definedType) {
			NotificationChain msgs = null;
			if (definedType != null)
				msgs = ((InternalEObject)definedType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newDefinedType != null)
				msgs = ((InternalEObject)newDefinedType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetDefinedType(newDefinedType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newDefinedType, newDefinedType));
	}

	/**
	 * Reached when the defined type is being moved elsewhere, so the field is cleared without a
	 * call back into it.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetDefinedType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getDefinedType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setDefinedType((Type)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setDefinedType((Type)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return definedType != null;
		}
		return super.eIsSet(featureID);
	}
} //UniversalTypeDefinitionImpl
