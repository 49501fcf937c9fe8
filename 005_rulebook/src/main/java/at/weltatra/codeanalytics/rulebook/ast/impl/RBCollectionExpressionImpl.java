/*
 * Expression node that holds an ordered list of sub-expressions under feature ID 3, created on
 * first access. The reflective eGet, eSet, eUnset and eIsSet methods route ID 3 to that list and
 * pass every other ID to RBExpressionImpl. eSet replaces the whole list, and eUnset empties it.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBCollectionExpressionImpl extends RBExpressionImpl implements RBCollectionExpression {
	protected EList<RBExpression> expressionList;

	protected RBCollectionExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_COLLECTION_EXPRESSION;
	}

	@Override
	public EList<RBExpression> getExpressionList() {
		if (expressionList == null) {
			// Non-containment list: its elements stay owned elsewhere, and proxies among them are
			// resolved as they are read.
			expressionList = new EObjectResolvingEList<RBExpression>(RBExpression.class, this, 3);
		}
		return expressionList;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getExpressionList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// Clear first, then addAll, so after eSet(3, xs) the list holds exactly the
				// elements of xs in their order.
				getExpressionList().clear();
				getExpressionList().addAll((Collection<? extends RBExpression>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getExpressionList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// Reads the field rather than the getter, so the query does not create the list;
				// null and empty both mean unset.
				return expressionList != null && !expressionList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
