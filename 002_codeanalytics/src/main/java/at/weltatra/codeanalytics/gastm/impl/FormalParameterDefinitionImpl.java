/*
 * Adds to DataDefinitionImpl two plain attributes: a boolean varArgs under feature ID 11 and a
 * PassingMode parameterPassing under ID 12. Each setter stores the new value and fires a SET
 * notification when listeners exist, and the reflective eGet, eSet, eUnset and eIsSet route IDs 11
 * and 12 to these accessors. Set-ness is judged against the defaults false and
 * PassingMode.BY_VALUE.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PassingMode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class FormalParameterDefinitionImpl extends DataDefinitionImpl implements FormalParameterDefinition {
	protected static final boolean VAR_ARGS_EDEFAULT = false;

	protected boolean varArgs = VAR_ARGS_EDEFAULT;

	protected static final PassingMode PARAMETER_PASSING_EDEFAULT = PassingMode.BY_VALUE;

	protected PassingMode parameterPassing = PARAMETER_PASSING_EDEFAULT;

	protected FormalParameterDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FORMAL_PARAMETER_DEFINITION;
	}

	@Override
	public boolean isVarArgs() {
		return varArgs;
	}

	@Override
	public void setVarArgs(boolean newVarArgs) {
		boolean oldVarArgs = varArgs;
		varArgs = newVarArgs;
		// A notification fires on every call, even when the value did not change, since there is
		// no old-versus-new comparison.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldVarArgs, varArgs));
	}

	@Override
	public PassingMode getParameterPassing() {
		return parameterPassing;
	}

	@Override
	public void setParameterPassing(PassingMode newParameterPassing) {
		PassingMode oldParameterPassing = parameterPassing;
		// A null argument becomes BY_VALUE, so the field is never null; for example,
		// setParameterPassing(null) stores BY_VALUE and reports it as the new value.
		parameterPassing = newParameterPassing == null ? PARAMETER_PASSING_EDEFAULT : newParameterPassing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldParameterPassing, parameterPassing));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return isVarArgs();
			case 12:
				return getParameterPassing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				// The cast to Boolean unboxes newValue, so a null value throws
				// NullPointerException.
				setVarArgs((java.lang.Boolean)newValue);
				return;
			case 12:
				setParameterPassing((PassingMode)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setVarArgs(VAR_ARGS_EDEFAULT);
				return;
			case 12:
				// Unsetting restores the defaults through the setters, so listeners are notified
				// as for any other assignment.
				setParameterPassing(PARAMETER_PASSING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				// Compares with the default, so explicitly assigning false or BY_VALUE leaves the
				// feature reported as unset.
				return varArgs != VAR_ARGS_EDEFAULT;
			case 12:
				return parameterPassing != PARAMETER_PASSING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
} //FormalParameterDefinitionImpl
