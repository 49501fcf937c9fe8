/*
 * Abstract expression base for references by name, with three features. A contained Name sits
 * under ID 5. A non-containment refersTo link to a definition sits under ID 6 and resolves proxies
 * when read. An int index sits under ID 7 with a default of -1. The Name is owned, so setName
 * moves container links before storing it, while refersTo only points at its target, so its setter
 * just assigns and notifies. Reflective eGet, eSet, eUnset and eIsSet dispatch on IDs 5 to 7 and
 * pass other IDs to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class NameReferenceImpl extends ExpressionImpl implements NameReference {
	/**
	 * Owned child; setting it takes the Name out of any other container.
	 */
	protected Name name;

	/**
	 * Not owned, and it may hold an unresolved proxy until getRefersTo is called.
	 */
	protected DefinitionObject refersTo;

	/**
	 * Sentinel for no index; eIsSet and eUnset both compare against this value.
	 */
	protected static final int INDEX_EDEFAULT = -1;

	protected int index = INDEX_EDEFAULT;

	protected NameReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NAME_REFERENCE;
	}

	@Override
	public Name getName() {
		return name;
	}

	/**
	 * Stores the field and queues the notice only; container links are handled by setName, or have
	 * already been handled when eInverseRemove calls this.
	 */
	public NotificationChain basicSetName(Name newName, NotificationChain msgs) {
		Name oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldName, newName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setName(Name newName) {
		// The same Name again keeps its links and only produces a touch notification.
		if (newName != name) {
			NotificationChain msgs = null;
			if (name != null)
				msgs = ((InternalEObject)name).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newName != null)
				msgs = ((InternalEObject)newName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetName(newName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newName, newName));
	}

	@Override
	public DefinitionObject getRefersTo() {
		// Example: a stored proxy that loads successfully is replaced by the real definition, and
		// listeners receive a RESOLVE notification with ID 6 carrying the old proxy and the new
		// object.
		if (refersTo != null && refersTo.eIsProxy()) {
			InternalEObject oldRefersTo = (InternalEObject)refersTo;
			refersTo = (DefinitionObject)eResolveProxy(oldRefersTo);
			if (refersTo != oldRefersTo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldRefersTo, refersTo));
			}
		}
		return refersTo;
	}

	public DefinitionObject basicGetRefersTo() {
		return refersTo;
	}

	@Override
	public void setRefersTo(DefinitionObject newRefersTo) {
		// Pointing at a definition does not change the definition's container, so it may belong to
		// any part of the model.
		DefinitionObject oldRefersTo = refersTo;
		refersTo = newRefersTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRefersTo, refersTo));
	}

	@Override
	public int getIndex() {
		return index;
	}

	/**
	 * Any int is accepted, including negative values other than -1.
	 */
	@Override
	public void setIndex(int newIndex) {
		int oldIndex = index;
		index = newIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIndex, index));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Only the Name is contained, so this is the single feature this class handles
				// when a child leaves.
				return basicSetName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getName();
			case 6:
				// With resolve false the stored link is returned as is, possibly a proxy, and
				// nothing is loaded.
				if (resolve) return getRefersTo();
				return basicGetRefersTo();
			case 7:
				return getIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setName((Name)newValue);
				return;
			case 6:
				setRefersTo((DefinitionObject)newValue);
				return;
			case 7:
				// The value is cast to Integer and unboxed, so it must be a non-null Integer.
				setIndex((java.lang.Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setName((Name)null);
				return;
			case 6:
				setRefersTo((DefinitionObject)null);
				return;
			case 7:
				// Unsetting restores -1 through the setter, so listeners see the change.
				setIndex(INDEX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return name != null;
			case 6:
				return refersTo != null;
			case 7:
				// Example: after setIndex(3) this returns true; after setIndex(-1) it returns
				// false again, because an explicit -1 cannot be told apart from never having been
				// set.
				return index != INDEX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
} //NameReferenceImpl
