/*
 * Implements a named data-type model node that contains a Type body (feature 5) and a Name
 * (feature 6). Each setter detaches the old child, attaches the new one and records the change via
 * its basicSet method. All notifications from those steps are gathered into one chain that is
 * dispatched at the end. The reflective switches map IDs 5 and 6 onto these accessors and pass any
 * other ID to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NamedTypeImpl extends DataTypeImpl implements NamedType {
	protected Type body;

	protected Name name;

	protected NamedTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NAMED_TYPE;
	}

	@Override
	public Type getBody() {
		return body;
	}

	/**
	 * Stores the new body without touching its container link and, when listeners exist, appends a
	 * SET notification to msgs or starts a new chain with it; the caller must dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetBody(Type newBody, NotificationChain msgs) {
		Type oldBody = body;
		body = newBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldBody, newBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBody(Type newBody) {
		// Identity comparison: passing the current body skips the containment work and only emits
		// a touch notification whose old and new values are equal.
		if (newBody != body) {
			NotificationChain msgs = null;
			// The old body is released from this container before the new one is attached, and the
			// new body's inverse add also takes it out of any previous container; both steps add
			// notifications to msgs.
			if (body != null)
				msgs = ((InternalEObject)body).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newBody != null)
				msgs = ((InternalEObject)newBody).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetBody(newBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newBody, newBody));
	}

	@Override
	public Name getName() {
		return name;
	}

	public NotificationChain basicSetName(Name newName, NotificationChain msgs) {
		Name oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldName, newName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setName(Name newName) {
		if (newName != name) {
			NotificationChain msgs = null;
			if (name != null)
				msgs = ((InternalEObject)name).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newName != null)
				msgs = ((InternalEObject)newName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetName(newName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newName, newName));
	}

	@Override
	public String getNameString() {
		// Delegates to the contained Name, yielding null rather than throwing when no name is set.
		return getName() == null ? null : getName().getNameString();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Called when a child leaves this container; the field is cleared without another
			// inverse call, since the child has already detached itself.
			case 5:
				return basicSetBody(null, msgs);
			case 6:
				return basicSetName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getBody();
			case 6:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setBody((Type)newValue);
				return;
			case 6:
				setName((Name)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setBody((Type)null);
				return;
			case 6:
				setName((Name)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Unset means null, so eUnset and setBody(null) both make this false.
			case 5:
				return body != null;
			case 6:
				return name != null;
		}
		return super.eIsSet(featureID);
	}
} //NamedTypeImpl
