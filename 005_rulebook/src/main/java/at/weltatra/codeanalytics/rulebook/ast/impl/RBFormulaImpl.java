/*
 * Formula node, built on the base element, that links a left-hand symbol reference to a right-hand
 * expression. It can be guarded by a precondition expression, is keyed by an equation key string
 * and carries a list of index ranges. Each single reference is resolved lazily from a proxy when
 * read through its getter, while the basicGet variants return the stored value as is. The
 * index-range list is created on first access. eGet, eSet, eUnset and eIsSet dispatch feature IDs
 * 2 to 6 to these members and leave 0 and 1 to RBElementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBFormulaImpl extends RBElementImpl implements RBFormula {
	// Feature IDs: 2 = leftHandSide, 3 = rightHandSide, 4 = preCondition, 5 = equationKey, 6 = indexRange
	protected RBSymbolReference leftHandSide;
	protected RBExpression rightHandSide;
	protected RBExpression preCondition;
	/**
	 * The key has a null default, so eIsSet(5) simply tests equationKey != null and eUnset(5) puts
	 * null back.
	 */
	protected static final String EQUATION_KEY_EDEFAULT = null;
	protected String equationKey = EQUATION_KEY_EDEFAULT;
	/**
	 * This stays null until getIndexRange first runs. eIsSet reads the field directly, so asking
	 * whether the feature is set never creates the list.
	 */
	protected EList<RBIndexRange> indexRange;

	protected RBFormulaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_FORMULA;
	}

	@Override
	public RBSymbolReference getLeftHandSide() {
		// A proxy left-hand side is swapped for the resolved symbol reference and stored back, and
		// a RESOLVE notification for ID 2 is sent only when the object changed and listeners
		// exist. The right-hand side (ID 3) and the precondition (ID 4) below use the same
		// pattern.
		if (leftHandSide != null && leftHandSide.eIsProxy()) {
			InternalEObject oldLeftHandSide = (InternalEObject)leftHandSide;
			leftHandSide = (RBSymbolReference)eResolveProxy(oldLeftHandSide);
			if (leftHandSide != oldLeftHandSide) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldLeftHandSide, leftHandSide));
			}
		}
		return leftHandSide;
	}

	public RBSymbolReference basicGetLeftHandSide() {
		return leftHandSide;
	}

	@Override
	public void setLeftHandSide(RBSymbolReference newLeftHandSide) {
		RBSymbolReference oldLeftHandSide = leftHandSide;
		leftHandSide = newLeftHandSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLeftHandSide, leftHandSide));
	}

	@Override
	public RBExpression getRightHandSide() {
		if (rightHandSide != null && rightHandSide.eIsProxy()) {
			InternalEObject oldRightHandSide = (InternalEObject)rightHandSide;
			rightHandSide = (RBExpression)eResolveProxy(oldRightHandSide);
			if (rightHandSide != oldRightHandSide) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldRightHandSide, rightHandSide));
			}
		}
		return rightHandSide;
	}

	public RBExpression basicGetRightHandSide() {
		return rightHandSide;
	}

	@Override
	public void setRightHandSide(RBExpression newRightHandSide) {
		RBExpression oldRightHandSide = rightHandSide;
		rightHandSide = newRightHandSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRightHandSide, rightHandSide));
	}

	@Override
	public RBExpression getPreCondition() {
		if (preCondition != null && preCondition.eIsProxy()) {
			InternalEObject oldPreCondition = (InternalEObject)preCondition;
			preCondition = (RBExpression)eResolveProxy(oldPreCondition);
			if (preCondition != oldPreCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldPreCondition, preCondition));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPreCondition, preCondition));
	}

	@Override
	public String getEquationKey() {
		return equationKey;
	}

	@Override
	public void setEquationKey(String newEquationKey) {
		String oldEquationKey = equationKey;
		equationKey = newEquationKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldEquationKey, equationKey));
	}

	@Override
	public EList<RBIndexRange> getIndexRange() {
		if (indexRange == null) {
			// EObjectResolvingEList holds references without taking ownership of them and resolves
			// proxies when elements are fetched. The owner and ID 6 let it raise notifications for
			// this feature.
			indexRange = new EObjectResolvingEList<RBIndexRange>(RBIndexRange.class, this, 6);
		}
		return indexRange;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				// With resolve false, the raw and possibly proxy reference is returned instead;
				// the field stays untouched and no notification is sent.
				if (resolve) return getLeftHandSide();
				return basicGetLeftHandSide();
			case 3:
				if (resolve) return getRightHandSide();
				return basicGetRightHandSide();
			case 4:
				if (resolve) return getPreCondition();
				return basicGetPreCondition();
			case 5:
				return getEquationKey();
			case 6:
				return getIndexRange();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setLeftHandSide((RBSymbolReference)newValue);
				return;
			case 3:
				setRightHandSide((RBExpression)newValue);
				return;
			case 4:
				setPreCondition((RBExpression)newValue);
				return;
			case 5:
				setEquationKey((String)newValue);
				return;
			case 6:
				// Replaces the list contents rather than the list object: it clears first, then
				// adds every element of the given collection. For example, eSet(6, [a, b]) on a
				// list holding [c] leaves [a, b].
				getIndexRange().clear();
				getIndexRange().addAll((Collection<? extends RBIndexRange>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setLeftHandSide((RBSymbolReference)null);
				return;
			case 3:
				setRightHandSide((RBExpression)null);
				return;
			case 4:
				setPreCondition((RBExpression)null);
				return;
			case 5:
				setEquationKey(EQUATION_KEY_EDEFAULT);
				return;
			case 6:
				// Clearing keeps the list object, so eIsSet(6) turns false through the isEmpty
				// check rather than through a null field.
				getIndexRange().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return leftHandSide != null;
			case 3:
				return rightHandSide != null;
			case 4:
				return preCondition != null;
			case 5:
				return EQUATION_KEY_EDEFAULT == null ? equationKey != null : !EQUATION_KEY_EDEFAULT.equals(equationKey);
			case 6:
				// A list that was never created and an empty list both count as unset.
				return indexRange != null && !indexRange.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only the equation key is appended here, after the style text from RBElementImpl;
		// references and index ranges do not appear in the output.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (equationKey: ");
		result.append(equationKey);
		result.append(')');
		return result.toString();
	}
}
