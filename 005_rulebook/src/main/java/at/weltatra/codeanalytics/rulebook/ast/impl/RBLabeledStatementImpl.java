/*
 * Statement node that pairs a name string with one contained child element, statementOrFormula.
 * The child setter keeps the containment link consistent in three steps: it detaches the old
 * child, attaches the new one and updates the field through basicSetStatementOrFormula. It then
 * sends all collected notifications together. eInverseRemove lets a child that moves elsewhere
 * clear this field. Reflective access maps IDs 2 and 3 onto these accessors and hands any other ID
 * to RBStatementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBLabeledStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBLabeledStatementImpl extends RBStatementImpl implements RBLabeledStatement {
	// Feature IDs: 2 = name, 3 = statementOrFormula
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected RBElement statementOrFormula;

	protected RBLabeledStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_LABELED_STATEMENT;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	@Override
	public RBElement getStatementOrFormula() {
		return statementOrFormula;
	}

	/**
	 * Raw setter: it changes only this field and leaves the child's container link alone. The SET
	 * notification is appended to msgs, or becomes msgs when that is null, instead of being sent,
	 * so the caller decides when to dispatch.
	 */
	public NotificationChain basicSetStatementOrFormula(RBElement newStatementOrFormula, NotificationChain msgs) {
		RBElement oldStatementOrFormula = statementOrFormula;
		statementOrFormula = newStatementOrFormula;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldStatementOrFormula, newStatementOrFormula);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStatementOrFormula(RBElement newStatementOrFormula) {
		// Setting the same object again skips the containment steps, but a SET notification with
		// equal old and new values is still sent.
		if (newStatementOrFormula != statementOrFormula) {
			NotificationChain msgs = null;
			if (statementOrFormula != null)
				msgs = ((InternalEObject)statementOrFormula).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newStatementOrFormula != null)
				msgs = ((InternalEObject)newStatementOrFormula).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetStatementOrFormula(newStatementOrFormula, msgs);
			// Queued notifications from both ends and from the field update go out in one batch,
			// only after all three steps are done.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newStatementOrFormula, newStatementOrFormula));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				// Reached when the child is taken over by another container. The field is cleared
				// without calling back into the child.
				return basicSetStatementOrFormula(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getName();
			case 3:
				return getStatementOrFormula();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setName((String)newValue);
				return;
			case 3:
				setStatementOrFormula((RBElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setName(NAME_EDEFAULT);
				return;
			case 3:
				setStatementOrFormula((RBElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 3:
				return statementOrFormula != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text. Otherwise the name is appended: a statement named
		// loop1 gives the base text followed by " (name: loop1)". The child element is never
		// printed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}
}
