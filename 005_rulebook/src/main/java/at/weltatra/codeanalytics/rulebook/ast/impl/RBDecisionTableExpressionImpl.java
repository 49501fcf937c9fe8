/*
 * Decision-table expression that holds its entries as an ordered list of RBDecisionTableEntry
 * references under feature ID 3. The list is created on first access. The reflective methods route
 * ID 3 to that list and every other ID to RBExpressionImpl. eSet replaces the entries wholesale,
 * and eUnset empties them.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBDecisionTableExpressionImpl extends RBExpressionImpl implements RBDecisionTableExpression {
	/**
	 * Null until getEntries is first called; eIsSet checks the field, so querying does not
	 * allocate it.
	 */
	protected EList<RBDecisionTableEntry> entries;

	protected RBDecisionTableExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_DECISION_TABLE_EXPRESSION;
	}

	@Override
	public EList<RBDecisionTableEntry> getEntries() {
		if (entries == null) {
			// Entries are referenced, not contained, and proxies among them are resolved as they
			// are read.
			entries = new EObjectResolvingEList<RBDecisionTableEntry>(RBDecisionTableEntry.class, this, 3);
		}
		return entries;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// Clear, then addAll: eSet(3, rows) leaves exactly the given rows in their given
				// order.
				getEntries().clear();
				getEntries().addAll((Collection<? extends RBDecisionTableEntry>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getEntries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// Empty and never-created lists both report unset, matching the state eUnset
				// produces.
				return entries != null && !entries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
