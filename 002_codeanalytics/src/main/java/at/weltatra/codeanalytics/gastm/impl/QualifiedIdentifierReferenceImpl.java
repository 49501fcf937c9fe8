/*
 * Abstract model node holding two contained children, a qualifier expression and a member
 * identifier reference, on top of NameReferenceImpl. Each setter detaches the old child, attaches
 * the new one as contained under its feature ID, then dispatches one notification chain.
 * Reflective methods map feature IDs 8 and 9 to these members and pass others upward; only
 * subclasses can be instantiated.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class QualifiedIdentifierReferenceImpl extends NameReferenceImpl implements QualifiedIdentifierReference {
	protected Expression qualifiers;

	protected IdentifierReference member;

	protected QualifiedIdentifierReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.QUALIFIED_IDENTIFIER_REFERENCE;
	}

	@Override
	public Expression getQualifiers() {
		return qualifiers;
	}

	/**
	 * Updates the field and appends a SET for feature 8 to msgs if someone listens; callers must
	 * handle container links and dispatch.
	 */
	public NotificationChain basicSetQualifiers(Expression newQualifiers, NotificationChain msgs) {
		Expression oldQualifiers = qualifiers;
		qualifiers = newQualifiers;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldQualifiers, newQualifiers);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setQualifiers(Expression newQualifiers) {
		// On a new value: old qualifier gets eInverseRemove, new one eInverseAdd with containment
		// feature 8, then the field is stored, and every notification from these steps goes out in
		// a single dispatch; an unchanged value yields only a SET with equal old and new values.
		if (newQualifiers != qualifiers) {
			NotificationChain msgs = null;
			if (qualifiers != null)
				msgs = ((InternalEObject)qualifiers).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newQualifiers != null)
				msgs = ((InternalEObject)newQualifiers).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetQualifiers(newQualifiers, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newQualifiers, newQualifiers));
	}

	@Override
	public IdentifierReference getMember() {
		return member;
	}

	/**
	 * Same queued update as basicSetQualifiers but for feature 9; the returned chain must be
	 * dispatched by the caller.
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
		// Example: calling setMember(null) while member is M removes this node as M's container,
		// stores null, and dispatches one SET from M to null.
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
		// Invoked when a contained child detaches itself; the slot is nulled through the basic
		// setter so no inverse call goes back to the child.
		switch (featureID) {
			case 8:
				return basicSetQualifiers(null, msgs);
			case 9:
				return basicSetMember(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getQualifiers();
			case 9:
				return getMember();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setQualifiers((Expression)newValue);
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
				setQualifiers((Expression)null);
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
				// Both features are single-valued, so set means non-null.
				return qualifiers != null;
			case 9:
				return member != null;
		}
		return super.eIsSet(featureID);
	}
} //QualifiedIdentifierReferenceImpl
