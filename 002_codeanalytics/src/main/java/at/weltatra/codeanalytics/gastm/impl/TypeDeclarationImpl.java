/*
 * Gives a declaration object one contained type reference under feature ID 4. The typed accessors
 * and the reflective eGet, eSet, eUnset and eIsSet switches all use the same field; other feature
 * IDs go to DefinitionObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeDeclaration;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TypeDeclarationImpl extends DefinitionObjectImpl implements TypeDeclaration {
	protected TypeReference typeRef;

	protected TypeDeclarationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TYPE_DECLARATION;
	}

	@Override
	public TypeReference getTypeRef() {
		return typeRef;
	}

	/**
	 * Assigns typeRef without touching container links. When listeners exist, it adds a SET
	 * notification to msgs, or starts a new chain when msgs is null; the caller dispatches it.
	 */
	public NotificationChain basicSetTypeRef(TypeReference newTypeRef, NotificationChain msgs) {
		TypeReference oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldTypeRef, newTypeRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTypeRef(TypeReference newTypeRef) {
		// A different reference causes the current one to be detached and the new one attached;
		// then the field is set and one chain is dispatched. Passing the current reference, or
		// null when already null, only sends a SET with equal old and new values.
		if (newTypeRef != typeRef) {
			NotificationChain msgs = null;
			if (typeRef != null)
				msgs = ((InternalEObject)typeRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newTypeRef != null)
				msgs = ((InternalEObject)newTypeRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetTypeRef(newTypeRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newTypeRef, newTypeRef));
	}

	/**
	 * Runs when typeRef is being moved under another container. Only the field is cleared, and no
	 * inverse call goes back to the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetTypeRef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getTypeRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setTypeRef((TypeReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setTypeRef((TypeReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return typeRef != null;
		}
		return super.eIsSet(featureID);
	}
} //TypeDeclarationImpl
