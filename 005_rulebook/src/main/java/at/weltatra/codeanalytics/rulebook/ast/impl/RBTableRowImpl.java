/*
 * Models one table row that owns its cells in order, as a containment list under feature ID 0. The
 * list is created on the first call to getCells, which every reflective method except eIsSet goes
 * through. Because the cells are contained, adding a cell makes this row its container, and moving
 * the cell elsewhere makes EMF call eInverseRemove so the row drops it.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBTableRowImpl extends EObjectImpl implements RBTableRow {
	// Feature IDs: 0 = cells
	protected EList<RBTableCell> cells;

	protected RBTableRowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_TABLE_ROW;
	}

	@Override
	public EList<RBTableCell> getCells() {
		if (cells == null) {
			// Feature ID 0 is what case 0 of eInverseRemove matches when a cell leaves.
			cells = new EObjectContainmentEList<RBTableCell>(RBTableCell.class, this, 0);
		}
		return cells;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// basicRemove removes the cell without calling back into it and adds the
				// notification to msgs for the caller to dispatch.
				return ((InternalEList<?>)getCells()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCells();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// eSet replaces rather than appends. A row holding cells A and B, given [B, C],
				// ends with B and C, with B removed and then re-added.
				getCells().clear();
				getCells().addAll((Collection<? extends RBTableCell>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getCells().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty or never-created list counts as unset.
				return cells != null && !cells.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
