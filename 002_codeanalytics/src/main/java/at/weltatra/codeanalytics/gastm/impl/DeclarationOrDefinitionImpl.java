/*
 * Base for declarations and definitions. It holds a contained StorageSpecification under feature
 * ID 4, a contained AccessKind under ID 5 and a String linkage specifier under ID 6. The two
 * object features change through setters that detach the old child, attach the new one, store the
 * field via the basicSet method and then dispatch the collected notifications once. The String is
 * a plain attribute that is stored and announced directly. eGet, eSet, eUnset and eIsSet route IDs
 * 4 to 6 here and pass every other ID to DefinitionObjectImpl. DeclarationImpl and DefinitionImpl
 * number their own features from 7, so these IDs must not shift.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.StorageSpecification;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class DeclarationOrDefinitionImpl extends DefinitionObjectImpl implements DeclarationOrDefinition {
	/**
	 * Null until set. setStorageSpecifiers makes this object the container of the value it stores.
	 */
	protected StorageSpecification storageSpecifiers;

	protected AccessKind accessKind;

	/**
	 * The default is null, so eUnset clears the specifier and eIsSet treats any non-null String as
	 * set.
	 */
	protected static final String LINKAGE_SPECIFIER_EDEFAULT = null;

	protected String linkageSpecifier = LINKAGE_SPECIFIER_EDEFAULT;

	protected DeclarationOrDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DECLARATION_OR_DEFINITION;
	}

	@Override
	public StorageSpecification getStorageSpecifiers() {
		return storageSpecifiers;
	}

	/**
	 * Stores the field and adds a SET notification to the chain. When msgs is null, that
	 * notification starts the chain, since a notification is itself a chain.
	 */
	public NotificationChain basicSetStorageSpecifiers(StorageSpecification newStorageSpecifiers, NotificationChain msgs) {
		StorageSpecification oldStorageSpecifiers = storageSpecifiers;
		storageSpecifiers = newStorageSpecifiers;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldStorageSpecifiers, newStorageSpecifiers);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStorageSpecifiers(StorageSpecification newStorageSpecifiers) {
		if (newStorageSpecifiers != storageSpecifiers) {
			NotificationChain msgs = null;
			if (storageSpecifiers != null)
				msgs = ((InternalEObject)storageSpecifiers).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newStorageSpecifiers != null)
				msgs = ((InternalEObject)newStorageSpecifiers).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetStorageSpecifiers(newStorageSpecifiers, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newStorageSpecifiers, newStorageSpecifiers));
	}

	@Override
	public AccessKind getAccessKind() {
		return accessKind;
	}

	public NotificationChain basicSetAccessKind(AccessKind newAccessKind, NotificationChain msgs) {
		AccessKind oldAccessKind = accessKind;
		accessKind = newAccessKind;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldAccessKind, newAccessKind);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAccessKind(AccessKind newAccessKind) {
		// Compares by identity, not equals, so a different but equal AccessKind still goes through
		// the full detach and attach.
		if (newAccessKind != accessKind) {
			NotificationChain msgs = null;
			// Detaching the old AccessKind and attaching the new one both add to msgs, so the
			// single dispatch later reports every change.
			if (accessKind != null)
				msgs = ((InternalEObject)accessKind).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newAccessKind != null)
				msgs = ((InternalEObject)newAccessKind).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetAccessKind(newAccessKind, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newAccessKind, newAccessKind));
	}

	@Override
	public String getLinkageSpecifier() {
		return linkageSpecifier;
	}

	@Override
	public void setLinkageSpecifier(String newLinkageSpecifier) {
		// There is no identity check here, so setting the same String again still notifies SET
		// with equal old and new values.
		String oldLinkageSpecifier = linkageSpecifier;
		linkageSpecifier = newLinkageSpecifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLinkageSpecifier, linkageSpecifier));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// Called when a contained child has moved to another container. The field is
				// cleared through basicSet so the child is not called back.
				return basicSetStorageSpecifiers(null, msgs);
			case 5:
				return basicSetAccessKind(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getStorageSpecifiers();
			case 5:
				return getAccessKind();
			case 6:
				return getLinkageSpecifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setStorageSpecifiers((StorageSpecification)newValue);
				return;
			case 5:
				setAccessKind((AccessKind)newValue);
				return;
			case 6:
				setLinkageSpecifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setStorageSpecifiers((StorageSpecification)null);
				return;
			case 5:
				setAccessKind((AccessKind)null);
				return;
			case 6:
				setLinkageSpecifier(LINKAGE_SPECIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return storageSpecifiers != null;
			case 5:
				return accessKind != null;
			case 6:
				return LINKAGE_SPECIFIER_EDEFAULT == null ? linkageSpecifier != null : !LINKAGE_SPECIFIER_EDEFAULT.equals(linkageSpecifier);
		}
		return super.eIsSet(featureID);
	}
} //DeclarationOrDefinitionImpl
