/*
 * EMF model node describing one base-class link, holding three contained children: a virtual
 * specifier, an access kind and a referenced class name, under feature IDs 4, 5 and 6. Each setter
 * follows one sequence: detach the current child from this container, attach the new one, store it
 * via the matching basic setter, and dispatch the collected notification chain once. The
 * reflective switches map those three IDs to the typed accessors; any other ID goes to
 * MinorSyntaxObjectImpl, so the IDs here must stay aligned with the ones used in the
 * notifications.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.VirtualSpecification;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DerivesFromImpl extends MinorSyntaxObjectImpl implements DerivesFrom {
	/**
	 * All three fields are containment references; null means unset, and eIsSet reports exactly
	 * that.
	 */
	protected VirtualSpecification virtualSpecifier;

	protected AccessKind accessKind;

	protected NamedTypeReference className;

	protected DerivesFromImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DERIVES_FROM;
	}

	@Override
	public VirtualSpecification getVirtualSpecifier() {
		return virtualSpecifier;
	}

	/**
	 * Low-level store for feature 4: it does not adjust containment, it only swaps the field and
	 * appends a SET notification (old, new) to msgs or starts a chain with it.
	 */
	public NotificationChain basicSetVirtualSpecifier(VirtualSpecification newVirtualSpecifier, NotificationChain msgs) {
		VirtualSpecification oldVirtualSpecifier = virtualSpecifier;
		virtualSpecifier = newVirtualSpecifier;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldVirtualSpecifier, newVirtualSpecifier);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVirtualSpecifier(VirtualSpecification newVirtualSpecifier) {
		// Example: replacing specifier A with B first removes this object as A's container, then
		// makes it B's container, which also pulls B out of any earlier parent, and finally fires
		// one chained SET from A to B.
		if (newVirtualSpecifier != virtualSpecifier) {
			NotificationChain msgs = null;
			if (virtualSpecifier != null)
				msgs = ((InternalEObject)virtualSpecifier).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newVirtualSpecifier != null)
				msgs = ((InternalEObject)newVirtualSpecifier).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetVirtualSpecifier(newVirtualSpecifier, msgs);
			// Dispatch happens only after every step, so listeners observe the object in its final
			// state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newVirtualSpecifier, newVirtualSpecifier));
	}

	@Override
	public AccessKind getAccessKind() {
		return accessKind;
	}

	/**
	 * Same pattern as basicSetVirtualSpecifier, but for feature 5 with the access kind child.
	 */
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
		// A null argument just detaches the current access kind; since eUnset passes null here,
		// unsetting and setting null behave the same.
		if (newAccessKind != accessKind) {
			NotificationChain msgs = null;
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
	public NamedTypeReference getClassName() {
		return className;
	}

	/**
	 * Stores the class-name child for feature 6 and queues its SET notification; used directly by
	 * eInverseRemove when the child is taken away elsewhere.
	 */
	public NotificationChain basicSetClassName(NamedTypeReference newClassName, NotificationChain msgs) {
		NamedTypeReference oldClassName = className;
		className = newClassName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldClassName, newClassName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setClassName(NamedTypeReference newClassName) {
		if (newClassName != className) {
			NotificationChain msgs = null;
			if (className != null)
				msgs = ((InternalEObject)className).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newClassName != null)
				msgs = ((InternalEObject)newClassName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetClassName(newClassName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newClassName, newClassName));
	}

	/**
	 * Called by EMF when a contained child is removed from this object by another operation; it
	 * clears only the local field so containment is not undone twice.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetVirtualSpecifier(null, msgs);
			case 5:
				return basicSetAccessKind(null, msgs);
			case 6:
				return basicSetClassName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getVirtualSpecifier();
			case 5:
				return getAccessKind();
			case 6:
				return getClassName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setVirtualSpecifier((VirtualSpecification)newValue);
				return;
			case 5:
				setAccessKind((AccessKind)newValue);
				return;
			case 6:
				setClassName((NamedTypeReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting routes through the public setters with null, so the detach and notification steps
	 * in those setters still run.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setVirtualSpecifier((VirtualSpecification)null);
				return;
			case 5:
				setAccessKind((AccessKind)null);
				return;
			case 6:
				setClassName((NamedTypeReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return virtualSpecifier != null;
			case 5:
				return accessKind != null;
			case 6:
				return className != null;
		}
		return super.eIsSet(featureID);
	}
} //DerivesFromImpl
