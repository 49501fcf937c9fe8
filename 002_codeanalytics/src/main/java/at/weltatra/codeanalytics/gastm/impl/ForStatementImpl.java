/*
 * Abstract base that adds to LoopStatementImpl two containment lists of Expression objects,
 * initBody under feature ID 6 and iterationBody under ID 7. Both lists are created lazily by their
 * getters, and the reflective methods route IDs 6 and 7 to them while passing other IDs to
 * LoopStatementImpl. ForCheckAfterStatementImpl and ForCheckBeforeStatementImpl extend it without
 * adding any features.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class ForStatementImpl extends LoopStatementImpl implements ForStatement {
	protected EList<Expression> initBody;

	protected EList<Expression> iterationBody;

	protected ForStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FOR_STATEMENT;
	}

	@Override
	public EList<Expression> getInitBody() {
		if (initBody == null) {
			// The owner and ID 6 let the EMF containment list make this object the container of
			// each added expression; iterationBody uses ID 7 the same way.
			initBody = new EObjectContainmentEList<Expression>(Expression.class, this, 6);
		}
		return initBody;
	}

	@Override
	public EList<Expression> getIterationBody() {
		if (iterationBody == null) {
			iterationBody = new EObjectContainmentEList<Expression>(Expression.class, this, 7);
		}
		return iterationBody;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// A detached child is removed from whichever list matches the ID, without a call
				// back into the child.
				return ((InternalEList<?>)getInitBody()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>)getIterationBody()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getInitBody();
			case 7:
				return getIterationBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Clear-then-addAll replaces the list contents; newValue must be a Collection or
				// the cast throws ClassCastException.
				getInitBody().clear();
				getInitBody().addAll((Collection<? extends Expression>)newValue);
				return;
			case 7:
				getIterationBody().clear();
				getIterationBody().addAll((Collection<? extends Expression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				// Unsetting a list just empties it; the list object itself stays allocated.
				getInitBody().clear();
				return;
			case 7:
				getIterationBody().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Reads the field so checking never allocates a list; a missing or empty list both
				// count as unset.
				return initBody != null && !initBody.isEmpty();
			case 7:
				return iterationBody != null && !iterationBody.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //ForStatementImpl
