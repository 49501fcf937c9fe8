/*
 * Wraps a reference to an RBFormula as an expression, adding a single non-owned reference on top
 * of RBExpressionImpl. The getter resolves a proxy stored in the field on demand and replaces it,
 * while basicGetFormula returns the raw value. The reflective methods map feature ID 3 to these
 * accessors and pass other IDs to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBFormulaExpressionImpl extends RBExpressionImpl implements RBFormulaExpression {
	protected RBFormulaExpressionImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_FORMULA_EXPRESSION;
	}
	
	// Feature ID 3 = formula
	protected RBFormula formula;

	@Override
	public RBFormula getFormula() {
		// If resolving fails, eResolveProxy hands back the same proxy, so the field is unchanged
		// and no RESOLVE notification goes out.
		if (formula != null && formula.eIsProxy()) {
			InternalEObject oldFormula = (InternalEObject)formula;
			formula = (RBFormula)eResolveProxy(oldFormula);
			if (formula != oldFormula) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldFormula, formula));
			}
		}
		return formula;
	}

	public RBFormula basicGetFormula() {
		return formula;
	}

	@Override
	public void setFormula(RBFormula newFormula) {
		RBFormula oldFormula = formula;
		formula = newFormula;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFormula, formula));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// With resolve false, the raw field is returned, which may still be a proxy.
				if (resolve) return getFormula();
				return basicGetFormula();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setFormula((RBFormula)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setFormula((RBFormula)null);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// Tests the raw field without resolving, so an unresolved proxy counts as set, and
				// setting null has the same effect as eUnset.
				return formula != null;
		}
		return super.eIsSet(featureID);
	}
}
