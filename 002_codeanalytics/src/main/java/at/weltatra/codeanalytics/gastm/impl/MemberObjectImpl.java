/*
 * Minor syntax object with a nullable Integer offset under feature 4 and a contained member
 * definition under feature 5. The offset is a plain attribute, so its setter only assigns and
 * notifies. The member is owned, so setMember updates the container links of the old and the new
 * child before storing the field. eInverseRemove clears the field when the member is moved away,
 * and reflective access dispatches on IDs 4 and 5 and passes other IDs to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.MemberObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MemberObjectImpl extends MinorSyntaxObjectImpl implements MemberObject {
	/**
	 * Boxed Integer with a null default, so having no offset is distinct from an offset of 0.
	 */
	protected static final java.lang.Integer OFFSET_EDEFAULT = null;

	protected java.lang.Integer offset = OFFSET_EDEFAULT;

	protected DefinitionObject member;

	protected MemberObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.MEMBER_OBJECT;
	}

	@Override
	public java.lang.Integer getOffset() {
		return offset;
	}

	/**
	 * Accepts null; eIsSet then reports the offset as unset.
	 */
	@Override
	public void setOffset(java.lang.Integer newOffset) {
		java.lang.Integer oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldOffset, offset));
	}

	@Override
	public DefinitionObject getMember() {
		return member;
	}

	/**
	 * Stores the member and queues the notice without touching the container link; setMember and
	 * eInverseRemove rely on that.
	 */
	public NotificationChain basicSetMember(DefinitionObject newMember, NotificationChain msgs) {
		DefinitionObject oldMember = member;
		member = newMember;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldMember, newMember);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMember(DefinitionObject newMember) {
		// Passing the same member again leaves the container links as they are and sends only a
		// touch notification.
		if (newMember != member) {
			NotificationChain msgs = null;
			if (member != null)
				msgs = ((InternalEObject)member).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// Attaching moves the new member out of any previous container and into this one.
			if (newMember != null)
				msgs = ((InternalEObject)newMember).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetMember(newMember, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newMember, newMember));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// The member has already started leaving this object, so only the field is cleared
				// here.
				return basicSetMember(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getOffset();
			case 5:
				return getMember();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				// A value that is not an Integer throws ClassCastException; null is allowed and
				// clears the offset.
				setOffset((java.lang.Integer)newValue);
				return;
			case 5:
				setMember((DefinitionObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setOffset(OFFSET_EDEFAULT);
				return;
			case 5:
				setMember((DefinitionObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Example: an offset of 0 counts as set; only null counts as unset.
				return OFFSET_EDEFAULT == null ? offset != null : !OFFSET_EDEFAULT.equals(offset);
			case 5:
				return member != null;
		}
		return super.eIsSet(featureID);
	}
} //MemberObjectImpl
