/*
 * Implements an expression node holding a lazily created containment list of PhiAlternative
 * children (feature 5) and a contained NameReference variable (feature 6). setVariable follows the
 * detach, attach, basicSet and single-dispatch sequence, while the list manages parent links for
 * its elements itself. The reflective methods route IDs 5 and 6 here and any other ID to
 * ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NameReference;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PhiExpressionImpl extends ExpressionImpl implements PhiExpression {
	protected EList<PhiAlternative> alternatives;

	/**
	 * Single contained NameReference, null while unset.
	 */
	protected NameReference variable;

	protected PhiExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PHI_EXPRESSION;
	}

	@Override
	public EList<PhiAlternative> getAlternatives() {
		// Built on first access with this node as owner at ID 5, so getAlternatives never returns
		// null and added alternatives get this node as container.
		if (alternatives == null) {
			alternatives = new EObjectContainmentEList<PhiAlternative>(PhiAlternative.class, this, 5);
		}
		return alternatives;
	}

	@Override
	public NameReference getVariable() {
		return variable;
	}

	public NotificationChain basicSetVariable(NameReference newVariable, NotificationChain msgs) {
		NameReference oldVariable = variable;
		variable = newVariable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldVariable, newVariable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVariable(NameReference newVariable) {
		if (newVariable != variable) {
			NotificationChain msgs = null;
			// The previous variable loses this node as container before the new one, possibly
			// taken from another parent, is attached.
			if (variable != null)
				msgs = ((InternalEObject)variable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newVariable != null)
				msgs = ((InternalEObject)newVariable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetVariable(newVariable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newVariable, newVariable));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Removes the departing alternative from the list through basicRemove, which skips the
			// inverse call the child has already made.
			case 5:
				return ((InternalEList<?>)getAlternatives()).basicRemove(otherEnd, msgs);
			case 6:
				return basicSetVariable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getAlternatives();
			case 6:
				return getVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// eSet replaces the whole list: clearing detaches every existing alternative, then the
			// given collection is added in order.
			case 5:
				getAlternatives().clear();
				getAlternatives().addAll((Collection<? extends PhiAlternative>)newValue);
				return;
			case 6:
				setVariable((NameReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getAlternatives().clear();
				return;
			case 6:
				setVariable((NameReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// An empty list, whether never built or cleared, counts as unset.
			case 5:
				return alternatives != null && !alternatives.isEmpty();
			case 6:
				return variable != null;
		}
		return super.eIsSet(featureID);
	}
} //PhiExpressionImpl
