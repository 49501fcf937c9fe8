/*
 * One entry of an EMF map from string keys to contained EObject values, usable inside an EMap held
 * by its container. The typed accessors store key and value and fire SET notifications on features
 * 0 and 1, while the BasicEMap.Entry methods delegate to them. The value is a containment
 * reference, so setting it reparents the value object under this entry. getHash caches the key's
 * hash for map lookups, and getEMap finds the owning map by asking the container for this entry's
 * containment feature.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class EStringToEObjectMapEntryImpl extends MinimalEObjectImpl.Container implements BasicEMap.Entry<String, EObject> {
	protected static final String KEY_EDEFAULT = null;

	protected String key = KEY_EDEFAULT;

	protected EObject value;

	/**
	 * Cached key hash; -1 marks it as not yet computed.
	 */
	protected int hash = -1;

	protected EStringToEObjectMapEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ESTRING_TO_EOBJECT_MAP_ENTRY;
	}

	public String getTypedKey() {
		return key;
	}

	/**
	 * The key is a plain attribute: no containment work, just a SET notification for feature 0.
	 */
	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
	}

	public EObject getTypedValue() {
		return value;
	}

	public NotificationChain basicSetTypedValue(EObject newValue, NotificationChain msgs) {
		EObject oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTypedValue(EObject newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newValue, newValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTypedKey();
			case 1:
				return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTypedKey((String)newValue);
				return;
			case 1:
				setTypedValue((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTypedKey(KEY_EDEFAULT);
				return;
			case 1:
				setTypedValue((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// KEY_EDEFAULT is null, so this reduces to key != null.
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case 1:
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int getHash() {
		// Computes once from the key; a null key hashes to 0. A key whose hashCode is exactly -1
		// is recomputed on every call, since the cache then still looks empty.
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	@Override
	public void setHash(int hash) {
		this.hash = hash;
	}

	@Override
	public String getKey() {
		return getTypedKey();
	}

	@Override
	public void setKey(String key) {
		setTypedKey(key);
	}

	@Override
	public EObject getValue() {
		return getTypedValue();
	}

	@Override
	public EObject setValue(EObject value) {
		// Returns the previous value, as Map.Entry requires, after the containment-aware setter
		// has run.
		EObject oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, EObject> getEMap() {
		// Returns null for an entry with no container; otherwise the container's value for the
		// feature holding this entry, cast unchecked to EMap.
		EObject container = eContainer();
		return container == null ? null : (EMap<String, EObject>)container.eGet(eContainmentFeature());
	}
} //EStringToEObjectMapEntryImpl
