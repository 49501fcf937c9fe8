/*
 * Switch case block that adds an owned list of case expressions to the inherited switch-case data.
 * The getter creates the list lazily. The reflective methods (eGet, eSet, eUnset, eIsSet) and the
 * containment removal hook route feature ID 6 to that list and pass every other ID to the
 * superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CaseBlockImpl extends SwitchCaseImpl implements CaseBlock {
	/**
	 * Contained case expressions; stays null until first read, so blocks never touched carry no
	 * list.
	 */
	protected EList<Expression> caseExpressions;

	protected CaseBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CASE_BLOCK;
	}

	@Override
	public EList<Expression> getCaseExpressions() {
		if (caseExpressions == null) {
			// A containment list makes each added expression a child of this block under feature
			// 6, which detaches it from any container it had before.
			caseExpressions = new EObjectContainmentEList<Expression>(Expression.class, this, 6);
		}
		return caseExpressions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// Called when an expression leaves this block, for example by being added
				// elsewhere; the list drops it without calling back into the child.
				return ((InternalEList<?>)getCaseExpressions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getCaseExpressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Replacement is clear-then-add, so the old expressions are released from
				// containment before the new collection is adopted.
				getCaseExpressions().clear();
				getCaseExpressions().addAll((Collection<? extends Expression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getCaseExpressions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Set only when the list exists and holds at least one expression; reading the
				// field directly avoids creating the list just to check it.
				return caseExpressions != null && !caseExpressions.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //CaseBlockImpl
