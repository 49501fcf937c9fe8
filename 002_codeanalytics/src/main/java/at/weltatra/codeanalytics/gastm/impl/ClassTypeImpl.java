/*
 * Class type that adds four features to the aggregate type: contained derivation links (7), a
 * unique list of modifier values (8), a nullable interface flag (9) and a contained access kind
 * (10). The getters create both lists lazily. The access kind uses a basicSet method plus a setter
 * that swaps containment and then dispatches notifications. The flag is a plain attribute that
 * notifies once per set. The reflective eGet, eSet, eUnset and eIsSet methods dispatch these four
 * IDs and hand the rest to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ModifierMode;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ClassTypeImpl extends AggregateTypeImpl implements ClassType {
	/**
	 * Contained derivation entries; null until getDerivesFrom is first called.
	 */
	protected EList<DerivesFrom> derivesFrom;

	/**
	 * Modifier values held as data rather than contained objects; null until first read.
	 */
	protected EList<ModifierMode> modifiers;

	/**
	 * A null default makes the flag three-valued: null means unset, while true and false are both
	 * explicit values.
	 */
	protected static final java.lang.Boolean IS_INTERFACE_EDEFAULT = null;

	protected java.lang.Boolean isInterface = IS_INTERFACE_EDEFAULT;

	/**
	 * Access kind is a contained object, so changing it moves ownership like the other child
	 * references.
	 */
	protected AccessKind accessKind;

	protected ClassTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CLASS_TYPE;
	}

	@Override
	public EList<DerivesFrom> getDerivesFrom() {
		if (derivesFrom == null) {
			// Derivation entries added here become children of this class type under feature 7 and
			// leave any earlier container.
			derivesFrom = new EObjectContainmentEList<DerivesFrom>(DerivesFrom.class, this, 7);
		}
		return derivesFrom;
	}

	@Override
	public EList<ModifierMode> getModifiers() {
		if (modifiers == null) {
			// Unique data-type list: adding a modifier value that is already present leaves the
			// list unchanged, so duplicates in an eSet collection end up stored once.
			modifiers = new EDataTypeUniqueEList<ModifierMode>(ModifierMode.class, this, 8);
		}
		return modifiers;
	}

	@Override
	public java.lang.Boolean getIsInterface() {
		return isInterface;
	}

	@Override
	public void setIsInterface(java.lang.Boolean newIsInterface) {
		java.lang.Boolean oldIsInterface = isInterface;
		// Unlike the reference setters there is no equality check, so every call notifies, even
		// when the value is unchanged.
		isInterface = newIsInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldIsInterface, isInterface));
	}

	@Override
	public AccessKind getAccessKind() {
		return accessKind;
	}

	public NotificationChain basicSetAccessKind(AccessKind newAccessKind, NotificationChain msgs) {
		AccessKind oldAccessKind = accessKind;
		accessKind = newAccessKind;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldAccessKind, newAccessKind);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAccessKind(AccessKind newAccessKind) {
		// Same containment swap as other child references, with EOPPOSITE_FEATURE_BASE - 10
		// marking feature 10 as the containing feature on the child.
		if (newAccessKind != accessKind) {
			NotificationChain msgs = null;
			if (accessKind != null)
				msgs = ((InternalEObject)accessKind).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newAccessKind != null)
				msgs = ((InternalEObject)newAccessKind).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetAccessKind(newAccessKind, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newAccessKind, newAccessKind));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				// Only the two contained features are handled here; modifier values and the flag
				// are plain data with no container link to undo.
				return ((InternalEList<?>)getDerivesFrom()).basicRemove(otherEnd, msgs);
			case 10:
				return basicSetAccessKind(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getDerivesFrom();
			case 8:
				return getModifiers();
			case 9:
				return getIsInterface();
			case 10:
				return getAccessKind();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				getDerivesFrom().clear();
				// List features are replaced wholesale: clear first, then add every element of the
				// given collection.
				getDerivesFrom().addAll((Collection<? extends DerivesFrom>)newValue);
				return;
			case 8:
				getModifiers().clear();
				getModifiers().addAll((Collection<? extends ModifierMode>)newValue);
				return;
			case 9:
				setIsInterface((java.lang.Boolean)newValue);
				return;
			case 10:
				setAccessKind((AccessKind)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				getDerivesFrom().clear();
				return;
			case 8:
				getModifiers().clear();
				return;
			case 9:
				// Unsetting restores null, which eIsSet then reports as not set.
				setIsInterface(IS_INTERFACE_EDEFAULT);
				return;
			case 10:
				setAccessKind((AccessKind)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return derivesFrom != null && !derivesFrom.isEmpty();
			case 8:
				return modifiers != null && !modifiers.isEmpty();
			case 9:
				// With a null default this reduces to isInterface != null. Example:
				// setIsInterface(false) makes the feature set, and setIsInterface(null) unsets it
				// again.
				return IS_INTERFACE_EDEFAULT == null ? isInterface != null : !IS_INTERFACE_EDEFAULT.equals(isInterface);
			case 10:
				return accessKind != null;
		}
		return super.eIsSet(featureID);
	}
} //ClassTypeImpl
