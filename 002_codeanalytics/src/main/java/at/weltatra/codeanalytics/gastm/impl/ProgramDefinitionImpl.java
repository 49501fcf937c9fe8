/*
 * Model node that holds one contained function, a lazily created containment list of definitions,
 * and a plain, possibly proxied link to a ProgramScope. The typed getters and setters keep EMF
 * container links in step and raise change notifications. The reflective eGet, eSet, eUnset,
 * eIsSet and eInverseRemove methods route feature IDs 9, 10 and 11 to those accessors and hand
 * every other ID to DefinitionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ProgramDefinition;
import at.weltatra.codeanalytics.gastm.ProgramScope;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ProgramDefinitionImpl extends DefinitionImpl implements ProgramDefinition {
	protected FunctionDefinition function;

	protected EList<DefinitionObject> definitions;

	protected ProgramScope opensScope;

	protected ProgramDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PROGRAM_DEFINITION;
	}

	@Override
	public FunctionDefinition getFunction() {
		return function;
	}

	/**
	 * Stores the value and, only if listeners exist, appends a SET notification for feature 9 to
	 * msgs rather than sending it; container links are left alone, so callers must manage them and
	 * dispatch the chain.
	 */
	public NotificationChain basicSetFunction(FunctionDefinition newFunction, NotificationChain msgs) {
		FunctionDefinition oldFunction = function;
		function = newFunction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldFunction, newFunction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFunction(FunctionDefinition newFunction) {
		// On a real change the old child is detached and the new one attached as contained under
		// feature 9, all notifications gathered in one chain dispatched once at the end;
		// re-setting the same object only sends a SET whose old and new values are equal.
		if (newFunction != function) {
			NotificationChain msgs = null;
			if (function != null)
				msgs = ((InternalEObject)function).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newFunction != null)
				msgs = ((InternalEObject)newFunction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetFunction(newFunction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newFunction, newFunction));
	}

	@Override
	public EList<DefinitionObject> getDefinitions() {
		// Allocated on first access; the list owns its elements under feature 10, so adding a
		// DefinitionObject makes this node its container and removes it from any previous one.
		if (definitions == null) {
			definitions = new EObjectContainmentEList<DefinitionObject>(DefinitionObject.class, this, 10);
		}
		return definitions;
	}

	@Override
	public ProgramScope getOpensScope() {
		// A proxy is resolved on read and the field overwritten with the result; the RESOLVE
		// notification goes out only when resolution produced a different object.
		if (opensScope != null && opensScope.eIsProxy()) {
			InternalEObject oldOpensScope = (InternalEObject)opensScope;
			opensScope = (ProgramScope)eResolveProxy(oldOpensScope);
			if (opensScope != oldOpensScope) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldOpensScope, opensScope));
			}
		}
		return opensScope;
	}

	/**
	 * Returns the stored reference without resolving a proxy; eGet uses this when resolve is
	 * false.
	 */
	public ProgramScope basicGetOpensScope() {
		return opensScope;
	}

	@Override
	public void setOpensScope(ProgramScope newOpensScope) {
		// Non-containment reference: no container links change, and a SET notification is sent
		// even when the new value equals the old.
		ProgramScope oldOpensScope = opensScope;
		opensScope = newOpensScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOpensScope, opensScope));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained child leaves this node from its own side; clears the slot or
		// list entry without calling back into the child.
		switch (featureID) {
			case 9:
				return basicSetFunction(null, msgs);
			case 10:
				return ((InternalEList<?>)getDefinitions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getFunction();
			case 10:
				return getDefinitions();
			case 11:
				if (resolve) return getOpensScope();
				return basicGetOpensScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setFunction((FunctionDefinition)newValue);
				return;
			case 10:
				// The list is emptied before the cast runs, so a value that is not a Collection
				// throws ClassCastException after the old contents are already gone.
				getDefinitions().clear();
				getDefinitions().addAll((Collection<? extends DefinitionObject>)newValue);
				return;
			case 11:
				setOpensScope((ProgramScope)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setFunction((FunctionDefinition)null);
				return;
			case 10:
				getDefinitions().clear();
				return;
			case 11:
				setOpensScope((ProgramScope)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return function != null;
			case 10:
				// A list that was allocated but is empty counts as unset, the same as one never
				// created.
				return definitions != null && !definitions.isEmpty();
			case 11:
				return opensScope != null;
		}
		return super.eIsSet(featureID);
	}
} //ProgramDefinitionImpl
