/*
 * Keeps a list of RBSymbol entries under feature ID 0 without owning them, so adding a symbol here
 * leaves its container unchanged. The list is built on the first call to getEntries. Every
 * reflective method goes through that getter except eIsSet, which reads the field directly so that
 * a check does not create the list.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBSymbolTableImpl extends EObjectImpl implements RBSymbolTable {
	// Feature IDs: 0 = entries
	protected EList<RBSymbol> entries;

	protected RBSymbolTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_SYMBOL_TABLE;
	}

	@Override
	public EList<RBSymbol> getEntries() {
		if (entries == null) {
			// EObjectResolvingEList resolves proxy entries as they are read; the 0 ties its
			// notifications to the entries feature.
			entries = new EObjectResolvingEList<RBSymbol>(RBSymbol.class, this, 0);
		}
		return entries;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// eSet replaces the whole list with newValue's contents rather than appending. A
				// non-Collection value fails the cast only after the list has already been
				// cleared.
				getEntries().clear();
				getEntries().addAll((Collection<? extends RBSymbol>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getEntries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A list that exists but is empty counts as unset.
				return entries != null && !entries.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
