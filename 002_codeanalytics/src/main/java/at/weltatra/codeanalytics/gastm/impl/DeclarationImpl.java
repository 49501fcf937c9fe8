/*
 * Adds three features to DeclarationOrDefinitionImpl: a plain reference to a Definition under
 * feature ID 7, and a contained Name and TypeReference under IDs 8 and 9. The Definition is not
 * contained, so setDefRef only stores and announces it, and getDefRef may replace a proxy with the
 * resolved object. The two contained features follow the pattern of detaching the old child,
 * attaching the new one and storing the field, then sending one chain of notifications. The
 * reflective methods map IDs 7 to 9 onto these accessors and hand every other ID to the
 * superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Declaration;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class DeclarationImpl extends DeclarationOrDefinitionImpl implements Declaration {
	/**
	 * May hold an unresolved proxy until getDefRef is called. basicGetDefRef returns the field as
	 * stored.
	 */
	protected Definition defRef;

	protected Name identifierName;

	protected TypeReference declarationType;

	protected DeclarationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DECLARATION;
	}

	@Override
	public Definition getDefRef() {
		// Resolution is lazy: a proxy is swapped for whatever eResolveProxy returns. A RESOLVE
		// notification goes out only if that object differs, which it does not when the proxy
		// cannot be resolved and comes back unchanged.
		if (defRef != null && defRef.eIsProxy()) {
			InternalEObject oldDefRef = (InternalEObject)defRef;
			defRef = (Definition)eResolveProxy(oldDefRef);
			if (defRef != oldDefRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldDefRef, defRef));
			}
		}
		return defRef;
	}

	public Definition basicGetDefRef() {
		return defRef;
	}

	@Override
	public void setDefRef(Definition newDefRef) {
		// No container handshake and no identity check, because the Definition is only referenced.
		// Every call notifies SET, even when the value is unchanged.
		Definition oldDefRef = defRef;
		defRef = newDefRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDefRef, defRef));
	}

	@Override
	public Name getIdentifierName() {
		return identifierName;
	}

	public NotificationChain basicSetIdentifierName(Name newIdentifierName, NotificationChain msgs) {
		Name oldIdentifierName = identifierName;
		identifierName = newIdentifierName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldIdentifierName, newIdentifierName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setIdentifierName(Name newIdentifierName) {
		// If the same object is passed again, the handshake is skipped and only a touch
		// notification is sent.
		if (newIdentifierName != identifierName) {
			NotificationChain msgs = null;
			if (identifierName != null)
				msgs = ((InternalEObject)identifierName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newIdentifierName != null)
				msgs = ((InternalEObject)newIdentifierName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetIdentifierName(newIdentifierName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newIdentifierName, newIdentifierName));
	}

	@Override
	public TypeReference getDeclarationType() {
		return declarationType;
	}

	public NotificationChain basicSetDeclarationType(TypeReference newDeclarationType, NotificationChain msgs) {
		TypeReference oldDeclarationType = declarationType;
		declarationType = newDeclarationType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldDeclarationType, newDeclarationType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDeclarationType(TypeReference newDeclarationType) {
		if (newDeclarationType != declarationType) {
			NotificationChain msgs = null;
			if (declarationType != null)
				msgs = ((InternalEObject)declarationType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newDeclarationType != null)
				msgs = ((InternalEObject)newDeclarationType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetDeclarationType(newDeclarationType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newDeclarationType, newDeclarationType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Only IDs 8 and 9 appear here, because defRef is not contained and no child detaches
			// itself from it.
			case 8:
				return basicSetIdentifierName(null, msgs);
			case 9:
				return basicSetDeclarationType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				// With resolve set to false the raw field is returned, so a proxy stays unresolved
				// and no RESOLVE notification is sent.
				if (resolve) return getDefRef();
				return basicGetDefRef();
			case 8:
				return getIdentifierName();
			case 9:
				return getDeclarationType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setDefRef((Definition)newValue);
				return;
			case 8:
				setIdentifierName((Name)newValue);
				return;
			case 9:
				setDeclarationType((TypeReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setDefRef((Definition)null);
				return;
			case 8:
				setIdentifierName((Name)null);
				return;
			case 9:
				setDeclarationType((TypeReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				// Checks the field directly, so an unresolved proxy also counts as set.
				return defRef != null;
			case 8:
				return identifierName != null;
			case 9:
				return declarationType != null;
		}
		return super.eIsSet(featureID);
	}
} //DeclarationImpl
