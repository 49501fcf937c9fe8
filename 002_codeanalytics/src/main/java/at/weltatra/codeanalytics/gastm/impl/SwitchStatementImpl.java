/*
 * EMF model class for a switch statement that owns one selector expression and an ordered list of
 * cases. The expression uses the single-containment pattern: setSwitchExpression rewires container
 * links, and basicSetSwitchExpression records the field and queues a notification. The cases are
 * held in a lazily created containment list. eInverseRemove serves both features, so a child
 * removed from its own side leaves this statement consistent, and the reflective methods map ID 4
 * to the expression and ID 5 to the cases.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SwitchStatementImpl extends StatementImpl implements SwitchStatement {
	protected Expression switchExpression;

	protected EList<SwitchCase> cases;

	protected SwitchStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.SWITCH_STATEMENT;
	}

	@Override
	public Expression getSwitchExpression() {
		return switchExpression;
	}

	/**
	 * Updates only the field and adds the SET notification to msgs, creating the chain if needed;
	 * container links and dispatch are left to the caller.
	 */
	public NotificationChain basicSetSwitchExpression(Expression newSwitchExpression, NotificationChain msgs) {
		Expression oldSwitchExpression = switchExpression;
		switchExpression = newSwitchExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldSwitchExpression, newSwitchExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSwitchExpression(Expression newSwitchExpression) {
		// Only a different object triggers rewiring: the old expression is detached, the new one
		// is attached and taken from any earlier container, and the collected notifications are
		// dispatched once. The same object yields just a SET notification with equal values.
		if (newSwitchExpression != switchExpression) {
			NotificationChain msgs = null;
			if (switchExpression != null)
				msgs = ((InternalEObject)switchExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newSwitchExpression != null)
				msgs = ((InternalEObject)newSwitchExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetSwitchExpression(newSwitchExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newSwitchExpression, newSwitchExpression));
	}

	@Override
	public EList<SwitchCase> getCases() {
		if (cases == null) {
			// The list is created on demand, which is why eIsSet checks for null before checking
			// emptiness; it owns each case it holds.
			cases = new EObjectContainmentEList<SwitchCase>(SwitchCase.class, this, 5);
		}
		return cases;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// For ID 4 the field is cleared through the basic setter; for ID 5 the case is
				// taken out of the list without touching its container link again.
				return basicSetSwitchExpression(null, msgs);
			case 5:
				return ((InternalEList<?>)getCases()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getSwitchExpression();
			case 5:
				return getCases();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setSwitchExpression((Expression)newValue);
				return;
			case 5:
				// newValue must be a Collection of SwitchCase; the old cases are removed before
				// the new ones are added in their given order.
				getCases().clear();
				getCases().addAll((Collection<? extends SwitchCase>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setSwitchExpression((Expression)null);
				return;
			case 5:
				getCases().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return switchExpression != null;
			case 5:
				return cases != null && !cases.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //SwitchStatementImpl
