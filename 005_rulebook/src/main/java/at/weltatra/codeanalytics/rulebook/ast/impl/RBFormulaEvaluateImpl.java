/*
 * Describes a paragraph that evaluates a named function, built on RBParagraphImpl. It keeps the
 * function name, an owned, ordered list of RBPlotParameter children, a boolean flag and two
 * integer settings. Scalar setters store the value and notify attached adapters. The parameter
 * list is created on first access, and as a containment list it makes this object the container of
 * every element added. The reflective eGet, eSet, eUnset and eIsSet map feature IDs to these
 * accessors, unbox wrapped values for the primitive features and pass other IDs to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBFormulaEvaluate;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBFormulaEvaluateImpl extends RBParagraphImpl implements RBFormulaEvaluate {
	protected RBFormulaEvaluateImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_FORMULA_EVALUATE;
	}
	
	// Feature IDs: 6 = functionName, 7 = parameters, 8 = isVarEvaluation, 9 = evaluationMode, 10 = decimals
	protected static final String FUNCTION_NAME_EDEFAULT = null;
	protected String functionName = FUNCTION_NAME_EDEFAULT;
	/**
	 * Null until getParameters first runs; eIsSet reads the field directly, so a query never
	 * creates the list.
	 */
	protected EList<RBPlotParameter> parameters;
	/**
	 * The flag defaults to false and both integers to 0; eIsSet treats a field equal to its
	 * default as unset, so an explicit setDecimals(0) reads the same as never setting it.
	 */
	protected static final boolean IS_VAR_EVALUATION_EDEFAULT = false;
	protected boolean isVarEvaluation = IS_VAR_EVALUATION_EDEFAULT;
	protected static final int EVALUATION_MODE_EDEFAULT = 0;
	protected int evaluationMode = EVALUATION_MODE_EDEFAULT;
	protected static final int DECIMALS_EDEFAULT = 0;
	protected int decimals = DECIMALS_EDEFAULT;
	
	@Override
	public String getFunctionName() {
		return functionName;
	}

	@Override
	public void setFunctionName(String newFunctionName) {
		String oldFunctionName = functionName;
		functionName = newFunctionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFunctionName, functionName));
	}
	
	@Override
	public EList<RBPlotParameter> getParameters() {
		if (parameters == null)
			parameters = new EObjectContainmentEList<RBPlotParameter>(RBPlotParameter.class, this, 7);
		return parameters;
	}
	
	@Override
	public boolean isIsVarEvaluation() {
		return isVarEvaluation;
	}

	@Override
	public void setIsVarEvaluation(boolean newIsVarEvaluation) {
		boolean oldIsVarEvaluation = isVarEvaluation;
		isVarEvaluation = newIsVarEvaluation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldIsVarEvaluation, isVarEvaluation));
	}
	
	@Override
	public int getEvaluationMode() {
		return evaluationMode;
	}

	@Override
	public void setEvaluationMode(int newEvaluationMode) {
		int oldEvaluationMode = evaluationMode;
		evaluationMode = newEvaluationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldEvaluationMode, evaluationMode));
	}
	
	@Override
	public int getDecimals() {
		return decimals;
	}

	@Override
	public void setDecimals(int newDecimals) {
		int oldDecimals = decimals;
		decimals = newDecimals;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDecimals, decimals));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				// Runs when a parameter is moved to another container; basicRemove takes it out of
				// the list without calling back into the child.
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getFunctionName();
			case 7:
				return getParameters();
			case 8:
				return isIsVarEvaluation();
			case 9:
				return getEvaluationMode();
			case 10:
				return getDecimals();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setFunctionName((String)newValue);
				return;
			case 7:
				// Replaces the whole contents: the list is emptied, then every element of newValue
				// is appended in order, so newValue must be a Collection of RBPlotParameter or the
				// cast throws ClassCastException.
				getParameters().clear();
				getParameters().addAll((Collection<? extends RBPlotParameter>)newValue);
				return;
			case 8:
				// newValue must be a non-null Boolean here and a non-null Integer for features 9
				// and 10, since unboxing null throws NullPointerException.
				setIsVarEvaluation((Boolean)newValue);
				return;
			case 9:
				setEvaluationMode((Integer)newValue);
				return;
			case 10:
				setDecimals((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setFunctionName(FUNCTION_NAME_EDEFAULT);
				return;
			case 7:
				// Unsetting empties the list but keeps the list object, so later calls reuse it.
				getParameters().clear();
				return;
			case 8:
				setIsVarEvaluation(IS_VAR_EVALUATION_EDEFAULT);
				return;
			case 9:
				setEvaluationMode(EVALUATION_MODE_EDEFAULT);
				return;
			case 10:
				setDecimals(DECIMALS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return FUNCTION_NAME_EDEFAULT == null ? functionName != null : !FUNCTION_NAME_EDEFAULT.equals(functionName);
			case 7:
				// The list counts as set only while it holds at least one element.
				return parameters != null && !parameters.isEmpty();
			case 8:
				return isVarEvaluation != IS_VAR_EVALUATION_EDEFAULT;
			case 9:
				return evaluationMode != EVALUATION_MODE_EDEFAULT;
			case 10:
				return decimals != DECIMALS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// The parameter list is not printed; for example, name f, flag true, mode 2 and 3 decimals
		// append " (functionName: f, isVarEvaluation: true, evaluationMode: 2, decimals: 3)" after
		// the superclass text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (functionName: ");
		result.append(functionName);
		result.append(", isVarEvaluation: ");
		result.append(isVarEvaluation);
		result.append(", evaluationMode: ");
		result.append(evaluationMode);
		result.append(", decimals: ");
		result.append(decimals);
		result.append(')');
		return result.toString();
	}
}
