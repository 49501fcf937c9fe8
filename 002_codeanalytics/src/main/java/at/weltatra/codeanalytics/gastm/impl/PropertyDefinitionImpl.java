/*
 * Model node with a contained Type and two lazily created containment lists, formal parameters and
 * accessor functions, stacked on the features of DataDefinitionImpl. The type setter detaches and
 * attaches children so each Type has this node as container, and batches notifications into one
 * dispatched chain. Reflective methods map feature IDs 11, 12 and 13 here and defer every other ID
 * to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.Type;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PropertyDefinitionImpl extends DataDefinitionImpl implements PropertyDefinition {
	protected Type type;

	protected EList<FormalParameterDefinition> formalParameters;

	protected EList<FunctionDefinition> accessors;

	protected PropertyDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PROPERTY_DEFINITION;
	}

	@Override
	public Type getType() {
		return type;
	}

	/**
	 * Swaps the field and queues a SET for feature 11 on msgs when notification is required; no
	 * container bookkeeping happens here, which is why setType and eInverseRemove call it only
	 * after or instead of that work.
	 */
	public NotificationChain basicSetType(Type newType, NotificationChain msgs) {
		Type oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setType(Type newType) {
		// Example: moving Type T from property A to property B through B.setType(T) makes T leave
		// A, whose eInverseRemove with feature 11 clears A.type, before B stores T and dispatches
		// the collected notifications.
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newType, newType));
	}

	@Override
	public EList<FormalParameterDefinition> getFormalParameters() {
		if (formalParameters == null) {
			// Allocated on first use and owned under feature 12; parameters added here get this
			// node as their container.
			formalParameters = new EObjectContainmentEList<FormalParameterDefinition>(FormalParameterDefinition.class, this, 12);
		}
		return formalParameters;
	}

	@Override
	public EList<FunctionDefinition> getAccessors() {
		if (accessors == null) {
			// Same lazy containment pattern under feature 13, holding FunctionDefinition children.
			accessors = new EObjectContainmentEList<FunctionDefinition>(FunctionDefinition.class, this, 13);
		}
		return accessors;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Each case clears only this side of the link, because the departing child is already
		// updating its own container pointer.
		switch (featureID) {
			case 11:
				return basicSetType(null, msgs);
			case 12:
				return ((InternalEList<?>)getFormalParameters()).basicRemove(otherEnd, msgs);
			case 13:
				return ((InternalEList<?>)getAccessors()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getType();
			case 12:
				return getFormalParameters();
			case 13:
				return getAccessors();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setType((Type)newValue);
				return;
			case 12:
				// Clears before adding; the unchecked cast fails with ClassCastException for a
				// non-Collection value, by which point the list is already empty.
				getFormalParameters().clear();
				getFormalParameters().addAll((Collection<? extends FormalParameterDefinition>)newValue);
				return;
			case 13:
				getAccessors().clear();
				getAccessors().addAll((Collection<? extends FunctionDefinition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setType((Type)null);
				return;
			case 12:
				getFormalParameters().clear();
				return;
			case 13:
				getAccessors().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return type != null;
			case 12:
				// True only for a list holding at least one element; an allocated empty list
				// counts as unset.
				return formalParameters != null && !formalParameters.isEmpty();
			case 13:
				return accessors != null && !accessors.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //PropertyDefinitionImpl
