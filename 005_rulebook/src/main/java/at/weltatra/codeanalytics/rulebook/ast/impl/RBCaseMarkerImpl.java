/*
 * Models a case marker element holding a condition expression reference, a start flag and a text,
 * on top of the features RBElementImpl handles. The condition is a reference that may hold a
 * proxy. getCondition resolves it on access and stores the result, basicGetCondition returns it as
 * is, and eGet picks between them by its resolve flag. Setters and eUnset send SET notifications
 * to any attached listeners, and IDs outside 2 to 4 go to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBCaseMarkerImpl extends RBElementImpl implements RBCaseMarker {
	// Feature IDs: 2 = condition, 3 = start, 4 = text
	protected RBExpression condition;
	protected static final boolean START_EDEFAULT = false;
	protected boolean start = START_EDEFAULT;
	protected static final String TEXT_EDEFAULT = null;
	protected String text = TEXT_EDEFAULT;

	protected RBCaseMarkerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_CASE_MARKER;
	}

	@Override
	public RBExpression getCondition() {
		// A proxy is replaced by the resolved object in the field itself, so later calls skip
		// resolution; a RESOLVE notification is sent only when resolving yielded a different
		// object.
		if (condition != null && condition.eIsProxy()) {
			InternalEObject oldCondition = (InternalEObject)condition;
			condition = (RBExpression)eResolveProxy(oldCondition);
			if (condition != oldCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldCondition, condition));
			}
		}
		return condition;
	}

	public RBExpression basicGetCondition() {
		return condition;
	}

	@Override
	public void setCondition(RBExpression newCondition) {
		RBExpression oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCondition, condition));
	}

	@Override
	public boolean isStart() {
		return start;
	}

	@Override
	public void setStart(boolean newStart) {
		boolean oldStart = start;
		start = newStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldStart, start));
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldText, text));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				if (resolve) return getCondition();
				return basicGetCondition();
			case 3:
				return isStart();
			case 4:
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setCondition((RBExpression)newValue);
				return;
			case 3:
				// The value must be a non-null Boolean, since unboxing null throws
				// NullPointerException.
				setStart((Boolean)newValue);
				return;
			case 4:
				setText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unsetting the reference sets it to null, which is also what eIsSet tests for.
				setCondition((RBExpression)null);
				return;
			case 3:
				setStart(START_EDEFAULT);
				return;
			case 4:
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return condition != null;
			case 3:
				// start counts as set only when true, because its default is false.
				return start != START_EDEFAULT;
			case 4:
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only the attributes start and text are listed; the condition reference is left out.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (start: ");
		result.append(start);
		result.append(", text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}
}
