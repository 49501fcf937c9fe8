/*
 * Represents a member reached through types, as two contained parts. One is an ordered list of
 * TypeReference objects under feature ID 8; the other is one IdentifierReference member under ID
 * 9. The list is created on first use and owns its elements, while the member is changed through
 * the detach, attach, assign and dispatch sequence of its setter. Every reflective switch passes
 * IDs other than 8 and 9 on to NameReferenceImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.TypeQualifiedIdentifierReference;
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

public class TypeQualifiedIdentifierReferenceImpl extends NameReferenceImpl implements TypeQualifiedIdentifierReference {
	protected EList<TypeReference> aggregateType;

	protected IdentifierReference member;

	protected TypeQualifiedIdentifierReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TYPE_QUALIFIED_IDENTIFIER_REFERENCE;
	}

	@Override
	public EList<TypeReference> getAggregateType() {
		if (aggregateType == null) {
			// Bound to this object and ID 8, so each added TypeReference gets this reference as
			// its container and leaves whatever held it before.
			aggregateType = new EObjectContainmentEList<TypeReference>(TypeReference.class, this, 8);
		}
		return aggregateType;
	}

	@Override
	public IdentifierReference getMember() {
		return member;
	}

	/**
	 * Sets member and, with listeners present, records a SET notification for ID 9. The
	 * notification is appended to msgs, or starts a chain when msgs is null; container links are
	 * not touched.
	 */
	public NotificationChain basicSetMember(IdentifierReference newMember, NotificationChain msgs) {
		IdentifierReference oldMember = member;
		member = newMember;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldMember, newMember);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMember(IdentifierReference newMember) {
		// Identity check. A new member causes the old one to be detached and the new one attached,
		// each step adding to msgs, before basicSetMember and a single dispatch. The same object
		// only yields a SET with equal values.
		if (newMember != member) {
			NotificationChain msgs = null;
			if (member != null)
				msgs = ((InternalEObject)member).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newMember != null)
				msgs = ((InternalEObject)newMember).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetMember(newMember, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newMember, newMember));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return ((InternalEList<?>)getAggregateType()).basicRemove(otherEnd, msgs);
			case 9:
				return basicSetMember(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getAggregateType();
			case 9:
				return getMember();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				// Replace-all: clears the list, which creates it if needed, then adds every
				// element of newValue, so the list takes on the order of the given collection.
				getAggregateType().clear();
				getAggregateType().addAll((Collection<? extends TypeReference>)newValue);
				return;
			case 9:
				setMember((IdentifierReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				getAggregateType().clear();
				return;
			case 9:
				setMember((IdentifierReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return aggregateType != null && !aggregateType.isEmpty();
			case 9:
				return member != null;
		}
		return super.eIsSet(featureID);
	}
} //TypeQualifiedIdentifierReferenceImpl
