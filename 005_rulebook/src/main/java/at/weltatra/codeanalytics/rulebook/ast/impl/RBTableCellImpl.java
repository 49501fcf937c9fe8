/*
 * Holds one table cell whose content is a single contained RBExpression (feature 0). setValue
 * keeps ownership consistent: it detaches the old expression, attaches the new one to this cell,
 * stores it through basicSetValue, and only then dispatches all collected notifications at once.
 * eInverseRemove also uses basicSetValue when the expression is taken away from its own side,
 * which clears the field without another round of inverse calls.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBTableCellImpl extends EObjectImpl implements RBTableCell {
	// Feature IDs: 0 = value
	protected RBExpression value;

	protected RBTableCellImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_TABLE_CELL;
	}

	@Override
	public RBExpression getValue() {
		return value;
	}

	/**
	 * Writes only the field and leaves the expression's container link to the caller. The
	 * notification is appended to msgs, or becomes msgs when it is null, and is returned
	 * undispatched.
	 */
	public NotificationChain basicSetValue(RBExpression newValue, NotificationChain msgs) {
		RBExpression oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValue(RBExpression newValue) {
		// Compared by identity, so only a different object runs the detach and attach steps.
		// Passing the current expression again falls to the else branch, which still sends a SET
		// with equal old and new values.
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetValue(newValue, msgs);
			// Dispatching once at the end means listeners see the cell only in its final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newValue, newValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValue((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setValue((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return value != null;
		}
		return super.eIsSet(featureID);
	}
}
