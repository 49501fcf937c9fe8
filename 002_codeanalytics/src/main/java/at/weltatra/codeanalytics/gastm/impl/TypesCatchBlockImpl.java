/*
 * Extends a catch block with a contained, ordered list of the exception types it catches, stored
 * under feature ID 5 and created on first access. The reflective switches read, replace, clear or
 * test that list, and hand every other ID to CatchBlockImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypesCatchBlock;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TypesCatchBlockImpl extends CatchBlockImpl implements TypesCatchBlock {
	protected EList<Type> exceptions;

	protected TypesCatchBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TYPES_CATCH_BLOCK;
	}

	@Override
	public EList<Type> getExceptions() {
		// The containment list makes this block the container of each added Type; its ID 5 must
		// match the case labels below.
		if (exceptions == null) {
			exceptions = new EObjectContainmentEList<Type>(Type.class, this, 5);
		}
		return exceptions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// basicRemove drops the element without calling back into it, because the move to
				// the other container is already under way.
				return ((InternalEList<?>)getExceptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getExceptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				getExceptions().clear();
				getExceptions().addAll((Collection<? extends Type>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getExceptions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// A list that was never created and a list that is empty both count as unset.
				return exceptions != null && !exceptions.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //TypesCatchBlockImpl
