/*
 * Models a break statement node with an optional target label string. The label lives in a plain
 * field and is reachable both through the typed getter and setter and through the reflective
 * eGet/eSet/eUnset/eIsSet switches on feature ID 2. Every reflective write ends in setTargetLabel,
 * so change notifications are sent the same way whichever path is used. Any other feature ID is
 * passed to RBStatementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBBreakStatementImpl extends RBStatementImpl implements RBBreakStatement {
	/**
	 * The default label is null, so a new break has no target; eUnset restores this value and
	 * eIsSet compares against it.
	 */
	protected static final String	TARGET_LABEL_EDEFAULT	= null;
	protected String				targetLabel				= TARGET_LABEL_EDEFAULT;

	protected RBBreakStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_BREAK_STATEMENT;
	}

	@Override
	public String getTargetLabel() {
		return targetLabel;
	}

	@Override
	public void setTargetLabel(String newTargetLabel) {
		String oldTargetLabel = targetLabel;
		targetLabel = newTargetLabel;
		// A notification is built only when eNotificationRequired reports listeners, so a model
		// with no observers pays only for the field write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTargetLabel, targetLabel));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getTargetLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setTargetLabel((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setTargetLabel(TARGET_LABEL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With a null default this reduces to targetLabel != null: after
				// setTargetLabel("outer") it returns true, and after eUnset it returns false.
				return TARGET_LABEL_EDEFAULT == null ? targetLabel != null : !TARGET_LABEL_EDEFAULT.equals(targetLabel);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy the label is left out and only the superclass text is returned; otherwise "
		// (targetLabel: outer)" style text is appended to it.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (targetLabel: ");
		result.append(targetLabel);
		result.append(')');
		return result.toString();
	}

}
