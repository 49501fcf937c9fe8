/*
 * Namespace definition node that owns three kinds of children by containment: a Name under feature
 * 4, an ordered list of definitions under feature 5 and a NameSpaceType under feature 6. Each
 * single-valued child goes through a setter that detaches the old child, attaches the new one,
 * stores the field and then dispatches all notifications together. The list is created lazily and
 * keeps container links up to date as elements are added or removed. eInverseRemove lets a child
 * that leaves this namespace clear the matching field or list entry. The reflective methods
 * dispatch on IDs 4 to 6 and pass other IDs to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NameSpaceType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class NameSpaceDefinitionImpl extends DefinitionObjectImpl implements NameSpaceDefinition {
	/**
	 * Owned Name; null means unnamed, and eIsSet then reports feature 4 as unset.
	 */
	protected Name nameSpace;

	/**
	 * Created by getBody on first use; null and empty both count as unset.
	 */
	protected EList<DefinitionObject> body;

	/**
	 * Held by containment like nameSpace, so a NameSpaceType object sits in at most one container
	 * at a time.
	 */
	protected NameSpaceType nameSpaceType;

	protected NameSpaceDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NAME_SPACE_DEFINITION;
	}

	@Override
	public Name getNameSpace() {
		return nameSpace;
	}

	/**
	 * Updates only this side and queues the notice; no container link changes here.
	 */
	public NotificationChain basicSetNameSpace(Name newNameSpace, NotificationChain msgs) {
		Name oldNameSpace = nameSpace;
		nameSpace = newNameSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldNameSpace, newNameSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setNameSpace(Name newNameSpace) {
		// Assigning the same Name again sends a touch notification and leaves the container links
		// untouched.
		if (newNameSpace != nameSpace) {
			NotificationChain msgs = null;
			if (nameSpace != null)
				msgs = ((InternalEObject)nameSpace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newNameSpace != null)
				msgs = ((InternalEObject)newNameSpace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetNameSpace(newNameSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newNameSpace, newNameSpace));
	}

	@Override
	public EList<DefinitionObject> getBody() {
		if (body == null) {
			// Containment list for feature 5: adding a definition that already sits in another
			// container moves it here.
			body = new EObjectContainmentEList<DefinitionObject>(DefinitionObject.class, this, 5);
		}
		return body;
	}

	@Override
	public NameSpaceType getNameSpaceType() {
		return nameSpaceType;
	}

	/**
	 * Counterpart of basicSetNameSpace for feature 6, used by setNameSpaceType and eInverseRemove.
	 */
	public NotificationChain basicSetNameSpaceType(NameSpaceType newNameSpaceType, NotificationChain msgs) {
		NameSpaceType oldNameSpaceType = nameSpaceType;
		nameSpaceType = newNameSpaceType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldNameSpaceType, newNameSpaceType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setNameSpaceType(NameSpaceType newNameSpaceType) {
		if (newNameSpaceType != nameSpaceType) {
			NotificationChain msgs = null;
			if (nameSpaceType != null)
				msgs = ((InternalEObject)nameSpaceType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			// Example: attaching a type that belongs to namespace X first detaches it from X. X's
			// eInverseRemove receives ID 6 and clears X's field, and then this namespace becomes
			// the container.
			if (newNameSpaceType != null)
				msgs = ((InternalEObject)newNameSpaceType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetNameSpaceType(newNameSpaceType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newNameSpaceType, newNameSpaceType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetNameSpace(null, msgs);
			case 5:
				// Removes the leaving definition from the body list without calling back into it;
				// its notice joins msgs.
				return ((InternalEList<?>)getBody()).basicRemove(otherEnd, msgs);
			case 6:
				return basicSetNameSpaceType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getNameSpace();
			case 5:
				return getBody();
			case 6:
				return getNameSpaceType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setNameSpace((Name)newValue);
				return;
			case 5:
				getBody().clear();
				// Replaces the whole body. The value must be a Collection of DefinitionObject, and
				// each element is taken over as a contained child.
				getBody().addAll((Collection<? extends DefinitionObject>)newValue);
				return;
			case 6:
				setNameSpaceType((NameSpaceType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setNameSpace((Name)null);
				return;
			case 5:
				// Clearing releases every definition from this namespace but keeps the list
				// object.
				getBody().clear();
				return;
			case 6:
				setNameSpaceType((NameSpaceType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return nameSpace != null;
			case 5:
				// Example: after a bare getBody() call the list exists but is empty, so this still
				// returns false.
				return body != null && !body.isEmpty();
			case 6:
				return nameSpaceType != null;
		}
		return super.eIsSet(featureID);
	}
} //NameSpaceDefinitionImpl
