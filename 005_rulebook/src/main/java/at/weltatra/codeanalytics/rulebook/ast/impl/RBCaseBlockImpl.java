/*
 * Models a case block as two ordered reference lists: case expressions on feature ID 2 and body
 * elements on ID 3. Each getter creates its list on first call. The reflective eGet, eSet, eUnset
 * and eIsSet methods reach both lists. eSet replaces a list's whole content rather than appending
 * to it. IDs other than 2 and 3 go to RBElementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBCaseBlockImpl extends RBElementImpl implements RBCaseBlock {
	/**
	 * Null until getCaseExpressions first runs; eIsSet reads the field directly, so asking whether
	 * the feature is set never allocates the list.
	 */
	protected EList<RBExpression>	caseExpressions;
	protected EList<RBElement>		body;

	protected RBCaseBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_CASE_BLOCK;
	}

	@Override
	public EList<RBExpression> getCaseExpressions() {
		if (caseExpressions == null) {
			// EObjectResolvingEList holds references without taking containment and resolves proxy
			// elements as they are read; the owner and ID 2 tag its notifications with this
			// feature.
			caseExpressions = new EObjectResolvingEList<RBExpression>(RBExpression.class, this, 2);
		}
		return caseExpressions;
	}

	@Override
	public EList<RBElement> getBody() {
		if (body == null) {
			body = new EObjectResolvingEList<RBElement>(RBElement.class, this, 3);
		}
		return body;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getCaseExpressions();
			case 3:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// A set is a replace: the list is cleared, then refilled, so eSet(2, List.of(a, b)) on [c]
		// leaves [a, b]. The cast runs after the clear, so a value that is not a Collection
		// empties the list before the ClassCastException.
		switch (featureID) {
			case 2:
				getCaseExpressions().clear();
				getCaseExpressions().addAll((Collection<? extends RBExpression>) newValue);
				return;
			case 3:
				getBody().clear();
				getBody().addAll((Collection<? extends RBElement>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				getCaseExpressions().clear();
				return;
			case 3:
				getBody().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// A list that was never created and one that was emptied both count as unset,
				// which is the state eUnset leaves.
				return caseExpressions != null && !caseExpressions.isEmpty();
			case 3:
				return body != null && !body.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
