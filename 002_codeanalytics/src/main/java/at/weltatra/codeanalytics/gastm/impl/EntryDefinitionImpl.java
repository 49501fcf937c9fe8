/*
 * EMF model node for an entry definition that owns two ordered containment lists: formal
 * parameters (feature 9) and body statements (feature 10). Both lists are created on first access,
 * so the getters never return null and callers edit the lists in place. The reflective switches
 * map IDs 9 and 10 to these lists and hand every other ID to DefinitionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.EntryDefinition;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Statement;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class EntryDefinitionImpl extends DefinitionImpl implements EntryDefinition {
	protected EList<FormalParameterDefinition> formalParameters;

	protected EList<Statement> body;

	protected EntryDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ENTRY_DEFINITION;
	}

	@Override
	public EList<FormalParameterDefinition> getFormalParameters() {
		// Created lazily with feature ID 9, so adding a parameter makes this object its container
		// and removes it from any prior one.
		if (formalParameters == null) {
			formalParameters = new EObjectContainmentEList<FormalParameterDefinition>(FormalParameterDefinition.class, this, 9);
		}
		return formalParameters;
	}

	@Override
	public EList<Statement> getBody() {
		if (body == null) {
			body = new EObjectContainmentEList<Statement>(Statement.class, this, 10);
		}
		return body;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// basicRemove drops the element from the list without triggering another inverse
				// call, because the child side is already being updated.
				return ((InternalEList<?>)getFormalParameters()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>)getBody()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getFormalParameters();
			case 10:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Replaces the whole list: clear, then addAll from newValue, which must be a Collection of
		// the right element type.
		switch (featureID) {
			case 9:
				getFormalParameters().clear();
				getFormalParameters().addAll((Collection<? extends FormalParameterDefinition>)newValue);
				return;
			case 10:
				getBody().clear();
				getBody().addAll((Collection<? extends Statement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				getFormalParameters().clear();
				return;
			case 10:
				getBody().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// A list that was never created and one that is empty both count as unset.
				return formalParameters != null && !formalParameters.isEmpty();
			case 10:
				return body != null && !body.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //EntryDefinitionImpl
