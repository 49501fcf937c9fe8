/*
 * Function-call expression built on RBExpressionImpl, with six features under IDs 3 to 8. They are
 * a list of argument parameters, an optional qualifier expression, the called function both as a
 * name string and as a symbol reference, a function enum value that defaults to IDENTITY, and an
 * optional precondition expression. Single references use the lazy proxy-resolving getter and have
 * basicGet counterparts, and the argument list is created on first access. The reflective methods
 * cover IDs 3 to 8; lower IDs reach RBExpressionImpl for unit (2) and then RBElementImpl for
 * location and style (0, 1).
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBFunctionExpressionImpl extends RBExpressionImpl implements RBFunctionExpression {
	// Feature IDs: 3 = arguments, 4 = qualifier, 5 = calledFunction, 6 = calledFunctionSymbol, 7 = function, 8 = preCondition
	protected EList<RBParameter> arguments;
	protected RBExpression qualifier;
	protected static final String CALLED_FUNCTION_EDEFAULT = null;
	protected String calledFunction = CALLED_FUNCTION_EDEFAULT;
	protected RBSymbolReference calledFunctionSymbol;
	/**
	 * Unlike the string and reference features, the enum has a non-null default, IDENTITY. It
	 * serves as the initial value and is also the value eUnset(7) restores.
	 */
	protected static final RBFunction FUNCTION_EDEFAULT = RBFunction.IDENTITY;
	protected RBFunction function = FUNCTION_EDEFAULT;
	protected RBExpression preCondition;

	protected RBFunctionExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_FUNCTION_EXPRESSION;
	}

	@Override
	public EList<RBParameter> getArguments() {
		if (arguments == null) {
			// Created on first call as a non-owning list that resolves proxies on element access
			// and notifies under ID 3.
			arguments = new EObjectResolvingEList<RBParameter>(RBParameter.class, this, 3);
		}
		return arguments;
	}

	@Override
	public RBExpression getQualifier() {
		// A proxy qualifier is resolved once and written back, and RESOLVE for ID 4 fires only on
		// an actual change with listeners present. calledFunctionSymbol (ID 6) and preCondition
		// (ID 8) follow the same scheme below.
		if (qualifier != null && qualifier.eIsProxy()) {
			InternalEObject oldQualifier = (InternalEObject)qualifier;
			qualifier = (RBExpression)eResolveProxy(oldQualifier);
			if (qualifier != oldQualifier) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldQualifier, qualifier));
			}
		}
		return qualifier;
	}

	public RBExpression basicGetQualifier() {
		return qualifier;
	}

	@Override
	public void setQualifier(RBExpression newQualifier) {
		RBExpression oldQualifier = qualifier;
		qualifier = newQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldQualifier, qualifier));
	}

	@Override
	public String getCalledFunction() {
		return calledFunction;
	}

	@Override
	public void setCalledFunction(String newCalledFunction) {
		String oldCalledFunction = calledFunction;
		calledFunction = newCalledFunction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCalledFunction, calledFunction));
	}

	@Override
	public RBSymbolReference getCalledFunctionSymbol() {
		if (calledFunctionSymbol != null && calledFunctionSymbol.eIsProxy()) {
			InternalEObject oldCalledFunctionSymbol = (InternalEObject)calledFunctionSymbol;
			calledFunctionSymbol = (RBSymbolReference)eResolveProxy(oldCalledFunctionSymbol);
			if (calledFunctionSymbol != oldCalledFunctionSymbol) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldCalledFunctionSymbol, calledFunctionSymbol));
			}
		}
		return calledFunctionSymbol;
	}

	public RBSymbolReference basicGetCalledFunctionSymbol() {
		return calledFunctionSymbol;
	}

	@Override
	public void setCalledFunctionSymbol(RBSymbolReference newCalledFunctionSymbol) {
		RBSymbolReference oldCalledFunctionSymbol = calledFunctionSymbol;
		calledFunctionSymbol = newCalledFunctionSymbol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCalledFunctionSymbol, calledFunctionSymbol));
	}

	@Override
	public RBFunction getFunction() {
		return function;
	}

	@Override
	public void setFunction(RBFunction newFunction) {
		RBFunction oldFunction = function;
		// A null argument is mapped to IDENTITY, so eSet(7, null) behaves like eUnset(7) and the
		// notification carries the mapped value rather than null.
		function = newFunction == null ? FUNCTION_EDEFAULT : newFunction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFunction, function));
	}

	@Override
	public RBExpression getPreCondition() {
		if (preCondition != null && preCondition.eIsProxy()) {
			InternalEObject oldPreCondition = (InternalEObject)preCondition;
			preCondition = (RBExpression)eResolveProxy(oldPreCondition);
			if (preCondition != oldPreCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldPreCondition, preCondition));
			}
		}
		return preCondition;
	}

	public RBExpression basicGetPreCondition() {
		return preCondition;
	}

	@Override
	public void setPreCondition(RBExpression newPreCondition) {
		RBExpression oldPreCondition = preCondition;
		preCondition = newPreCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPreCondition, preCondition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// Returns the live list itself, so callers that modify the returned list change
				// this node.
				return getArguments();
			case 4:
				if (resolve) return getQualifier();
				return basicGetQualifier();
			case 5:
				return getCalledFunction();
			case 6:
				if (resolve) return getCalledFunctionSymbol();
				return basicGetCalledFunctionSymbol();
			case 7:
				return getFunction();
			case 8:
				if (resolve) return getPreCondition();
				return basicGetPreCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// Contents are replaced in place: the list is cleared, then all elements of the
				// given collection are added in its iteration order.
				getArguments().clear();
				getArguments().addAll((Collection<? extends RBParameter>)newValue);
				return;
			case 4:
				setQualifier((RBExpression)newValue);
				return;
			case 5:
				setCalledFunction((String)newValue);
				return;
			case 6:
				setCalledFunctionSymbol((RBSymbolReference)newValue);
				return;
			case 7:
				setFunction((RBFunction)newValue);
				return;
			case 8:
				setPreCondition((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getArguments().clear();
				return;
			case 4:
				setQualifier((RBExpression)null);
				return;
			case 5:
				setCalledFunction(CALLED_FUNCTION_EDEFAULT);
				return;
			case 6:
				setCalledFunctionSymbol((RBSymbolReference)null);
				return;
			case 7:
				setFunction(FUNCTION_EDEFAULT);
				return;
			case 8:
				setPreCondition((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return arguments != null && !arguments.isEmpty();
			case 4:
				return qualifier != null;
			case 5:
				// With a null default this is just calledFunction != null.
				return CALLED_FUNCTION_EDEFAULT == null ? calledFunction != null : !CALLED_FUNCTION_EDEFAULT.equals(calledFunction);
			case 6:
				return calledFunctionSymbol != null;
			case 7:
				// This is an identity comparison against the default, so IDENTITY counts as unset
				// even when assigned explicitly: setFunction(IDENTITY) followed by eIsSet(7)
				// yields false.
				return function != FUNCTION_EDEFAULT;
			case 8:
				return preCondition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Extends the inherited text, which already carries style and unit. With a null style, a
		// null unit and the name "sum", the output ends " (style: null) (unit: null)
		// (calledFunction: sum, function: " followed by the enum's string and ")".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (calledFunction: ");
		result.append(calledFunction);
		result.append(", function: ");
		result.append(function);
		result.append(')');
		return result.toString();
	}
}
