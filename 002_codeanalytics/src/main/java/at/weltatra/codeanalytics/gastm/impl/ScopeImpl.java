/*
 * EMF model class for a scope that keeps two ordered, non-containing reference lists: the
 * definition objects in it and its child scopes. Both lists are created lazily on first access, so
 * eIsSet treats a list that was never created the same as an empty one. eSet replaces a list's
 * whole content and eUnset empties it.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Scope;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class ScopeImpl extends GASTMSemanticObjectImpl implements Scope {
	protected EList<DefinitionObject> definitionObject;

	protected EList<Scope> childScope;

	protected ScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.SCOPE;
	}

	@Override
	public EList<DefinitionObject> getDefinitionObject() {
		if (definitionObject == null) {
			// A resolving list: its elements are proxy-resolved on access, and adding one does not
			// change that element's container. Its feature ID 1 must match the case used in the
			// reflective switches.
			definitionObject = new EObjectResolvingEList<DefinitionObject>(DefinitionObject.class, this, 1);
		}
		return definitionObject;
	}

	@Override
	public EList<Scope> getChildScope() {
		if (childScope == null) {
			childScope = new EObjectResolvingEList<Scope>(Scope.class, this, 2);
		}
		return childScope;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getDefinitionObject();
			case 2:
				return getChildScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// newValue must be a Collection of the element type; the old content is cleared
				// before the new content is added in its given order.
				getDefinitionObject().clear();
				getDefinitionObject().addAll((Collection<? extends DefinitionObject>)newValue);
				return;
			case 2:
				getChildScope().clear();
				getChildScope().addAll((Collection<? extends Scope>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				getDefinitionObject().clear();
				return;
			case 2:
				getChildScope().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return definitionObject != null && !definitionObject.isEmpty();
			case 2:
				return childScope != null && !childScope.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //ScopeImpl
