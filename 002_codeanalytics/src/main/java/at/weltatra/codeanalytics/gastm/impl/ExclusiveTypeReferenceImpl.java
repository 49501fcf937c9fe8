/*
 * Adds to TypeReferenceImpl two single-valued containment references: a Type under feature ID 5
 * and a Name under ID 6. Each public setter tells the old child it is released and the new child
 * it is adopted, then calls its basicSet method to store the field and queue a notification, and
 * finally dispatches the queued chain. eInverseRemove clears a slot through basicSet when a child
 * is taken away elsewhere, and the reflective eGet, eSet, eUnset and eIsSet map IDs 5 and 6 to
 * these accessors.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ExclusiveTypeReference;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExclusiveTypeReferenceImpl extends TypeReferenceImpl implements ExclusiveTypeReference {
	protected Type type;

	protected Name typeName;

	protected ExclusiveTypeReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EXCLUSIVE_TYPE_REFERENCE;
	}

	@Override
	public Type getType() {
		return type;
	}

	/**
	 * Stores the value without touching the child's side and returns msgs with a SET notification
	 * appended when listeners exist; the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetType(Type newType, NotificationChain msgs) {
		Type oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setType(Type newType) {
		// Identity comparison: setting the same object skips the inverse calls but still emits a
		// SET notification whose old and new values are equal.
		if (newType != type) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 5 is the EMF encoding for containment slot 5 of this
			// object, so the old child drops this object as its container.
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// The field is stored only after both inverse calls, so the whole change goes out as
			// one notification chain.
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newType, newType));
	}

	@Override
	public Name getTypeName() {
		return typeName;
	}

	public NotificationChain basicSetTypeName(Name newTypeName, NotificationChain msgs) {
		Name oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldTypeName, newTypeName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTypeName(Name newTypeName) {
		if (newTypeName != typeName) {
			NotificationChain msgs = null;
			if (typeName != null)
				msgs = ((InternalEObject)typeName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newTypeName != null)
				msgs = ((InternalEObject)newTypeName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetTypeName(newTypeName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newTypeName, newTypeName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// A child moved elsewhere clears its slot here directly, which avoids a second
				// round of inverse calls back into that child.
				return basicSetType(null, msgs);
			case 6:
				return basicSetTypeName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getType();
			case 6:
				return getTypeName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setType((Type)newValue);
				return;
			case 6:
				setTypeName((Name)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Unsetting goes through the setter, so the old child is released and listeners
				// see a SET to null.
				setType((Type)null);
				return;
			case 6:
				setTypeName((Name)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// A reference counts as set exactly when it is non-null.
				return type != null;
			case 6:
				return typeName != null;
		}
		return super.eIsSet(featureID);
	}
} //ExclusiveTypeReferenceImpl
