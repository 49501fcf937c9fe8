/*
 * Represents a rulebook document with a name, a contained list of rule fragments and a contained
 * symbol table. Fragments live in a lazily created containment list. The symbol table is a single
 * containment reference whose setter updates both this document and the table's container link,
 * gathering all resulting notifications into one chain before dispatching them. The reflective
 * switches route feature IDs 0 to 2 to these accessors, and eInverseRemove lets a fragment or
 * symbol table detach itself from the other side.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBDocumentImpl extends EObjectImpl implements RBDocument {
	// Feature IDs: 0 = name, 1 = fragments, 2 = symbols
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected EList<RBRule> fragments;
	protected RBSymbolTable symbols;

	protected RBDocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_DOCUMENT;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public EList<RBRule> getFragments() {
		if (fragments == null) {
			fragments = new EObjectContainmentEList<RBRule>(RBRule.class, this, 1);
		}
		return fragments;
	}

	@Override
	public RBSymbolTable getSymbols() {
		return symbols;
	}

	/**
	 * Changes only the field and adds the SET notification to msgs, creating the chain when msgs
	 * is null; it does no container bookkeeping, so callers handle the inverse side first.
	 */
	public NotificationChain basicSetSymbols(RBSymbolTable newSymbols, NotificationChain msgs) {
		RBSymbolTable oldSymbols = symbols;
		symbols = newSymbols;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldSymbols, newSymbols);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSymbols(RBSymbolTable newSymbols) {
		// When the table actually changes, the old table is detached and the new one attached
		// through eInverse calls with the containment-opposite ID derived from feature 2. Their
		// notifications and the SET one are gathered in msgs and dispatched once at the end.
		// Setting the same table again still sends a SET notification with equal old and new
		// values when listeners are attached.
		if (newSymbols != symbols) {
			NotificationChain msgs = null;
			if (symbols != null)
				msgs = ((InternalEObject)symbols).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newSymbols != null)
				msgs = ((InternalEObject)newSymbols).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetSymbols(newSymbols, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newSymbols, newSymbols));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getFragments()).basicRemove(otherEnd, msgs);
			case 2:
				// The table is being removed from the other side, so only the field is cleared,
				// without calling back into the table.
				return basicSetSymbols(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getFragments();
			case 2:
				return getSymbols();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				getFragments().clear();
				getFragments().addAll((Collection<? extends RBRule>)newValue);
				return;
			case 2:
				setSymbols((RBSymbolTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				getFragments().clear();
				return;
			case 2:
				setSymbols((RBSymbolTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				// Reads the field directly so the check does not create the list; an empty list
				// counts as unset.
				return fragments != null && !fragments.isEmpty();
			case 2:
				return symbols != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}
}
