/*
 * Implements a type reference node that holds a Name under feature 5 and a TypeDefinition under
 * feature 6, both handled as containment children. Setters route through the inverse add and
 * remove calls and the matching basicSet method, then dispatch one combined notification chain.
 * The reflective eGet, eSet, eUnset and eIsSet switches forward IDs 5 and 6 to them and any other
 * ID to TypeReferenceImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.TypeDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NamedTypeReferenceImpl extends TypeReferenceImpl implements NamedTypeReference {
	protected Name typeName;

	protected TypeDefinition type;

	protected NamedTypeReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NAMED_TYPE_REFERENCE;
	}

	@Override
	public Name getTypeName() {
		return typeName;
	}

	/**
	 * Low-level store used by setTypeName and by eInverseRemove; it changes only the field and the
	 * pending notifications, never the child's container link.
	 */
	public NotificationChain basicSetTypeName(Name newTypeName, NotificationChain msgs) {
		Name oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldTypeName, newTypeName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTypeName(Name newTypeName) {
		if (newTypeName != typeName) {
			NotificationChain msgs = null;
			// Because the inverse ID is EOPPOSITE_FEATURE_BASE - 5, the old name loses this object
			// as its container; a name still owned elsewhere is pulled out of that owner when
			// added here.
			if (typeName != null)
				msgs = ((InternalEObject)typeName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newTypeName != null)
				msgs = ((InternalEObject)newTypeName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetTypeName(newTypeName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newTypeName, newTypeName));
	}

	@Override
	public TypeDefinition getType() {
		return type;
	}

	public NotificationChain basicSetType(TypeDefinition newType, NotificationChain msgs) {
		TypeDefinition oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setType(TypeDefinition newType) {
		// A TypeDefinition passed here is treated as owned: attaching it takes it out of any
		// earlier container, so the same definition cannot be held by two references through this
		// feature.
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newType, newType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetTypeName(null, msgs);
			// Reached when the contained definition is moved elsewhere or removed, clearing the
			// field so no stale owner link remains.
			case 6:
				return basicSetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getTypeName();
			case 6:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setTypeName((Name)newValue);
				return;
			case 6:
				setType((TypeDefinition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setTypeName((Name)null);
				return;
			case 6:
				setType((TypeDefinition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// eIsSet reports set only for a non-null value; there is no separate unset flag.
			case 5:
				return typeName != null;
			case 6:
				return type != null;
		}
		return super.eIsSet(featureID);
	}
} //NamedTypeReferenceImpl
