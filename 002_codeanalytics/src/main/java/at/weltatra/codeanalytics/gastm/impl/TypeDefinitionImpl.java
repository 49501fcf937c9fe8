/*
 * Holds the contained Name of a type definition under feature ID 4. It is extended by
 * UniversalTypeDefinitionImpl, whose own feature uses ID 5, so this ID keeps its meaning in the
 * subclass. Typed and reflective access both end in the same field, and unknown IDs go to
 * DefinitionObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.TypeDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TypeDefinitionImpl extends DefinitionObjectImpl implements TypeDefinition {
	protected Name typeName;

	protected TypeDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TYPE_DEFINITION;
	}

	@Override
	public Name getTypeName() {
		return typeName;
	}

	/**
	 * Changes the field only, and queues a SET notification for ID 4 when listeners are attached.
	 * The returned chain still has to be dispatched.
	 */
	public NotificationChain basicSetTypeName(Name newTypeName, NotificationChain msgs) {
		Name oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldTypeName, newTypeName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTypeName(Name newTypeName) {
		// Replacing the name with a different one detaches the old name with eInverseRemove,
		// attaches the new one with eInverseAdd, sets the field and dispatches once. For example,
		// setting null while a name is present detaches it and leaves typeName null, so eIsSet
		// then returns false.
		if (newTypeName != typeName) {
			NotificationChain msgs = null;
			if (typeName != null)
				msgs = ((InternalEObject)typeName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newTypeName != null)
				msgs = ((InternalEObject)newTypeName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetTypeName(newTypeName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newTypeName, newTypeName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetTypeName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getTypeName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setTypeName((Name)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through setTypeName(null), so the old name is detached just as in any
	 * replacement.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setTypeName((Name)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return typeName != null;
		}
		return super.eIsSet(featureID);
	}
} //TypeDefinitionImpl
