/*
 * Matrix expression node holding a column count, a row count and a flat, ordered list of element
 * expressions. The counts are plain int attributes. data is a non-containment list that is created
 * on first access and resolves proxies. The counts are stored independently of the list, and no
 * method here compares data's size with rows times columns. Reflective access dispatches IDs 3 to
 * 5 and passes other IDs to RBExpressionImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBMatrixImpl extends RBExpressionImpl implements RBMatrix {
	// Feature IDs: 3 = columns, 4 = rows, 5 = data
	protected static final int COLUMNS_EDEFAULT = 0;
	protected int columns = COLUMNS_EDEFAULT;
	protected static final int ROWS_EDEFAULT = 0;
	protected int rows = ROWS_EDEFAULT;
	protected EList<RBExpression> data;

	protected RBMatrixImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_MATRIX;
	}

	@Override
	public int getColumns() {
		return columns;
	}

	@Override
	public void setColumns(int newColumns) {
		int oldColumns = columns;
		columns = newColumns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldColumns, columns));
	}

	@Override
	public int getRows() {
		return rows;
	}

	@Override
	public void setRows(int newRows) {
		int oldRows = rows;
		rows = newRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRows, rows));
	}

	@Override
	public EList<RBExpression> getData() {
		if (data == null) {
			data = new EObjectResolvingEList<RBExpression>(RBExpression.class, this, 5);
		}
		return data;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// Int attributes come back boxed as Integer, because reflective access returns
				// objects.
				return getColumns();
			case 4:
				return getRows();
			case 5:
				return getData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// newValue must be a non-null Integer; null fails with a NullPointerException on
				// unboxing.
				setColumns((Integer)newValue);
				return;
			case 4:
				setRows((Integer)newValue);
				return;
			case 5:
				// Replaces the entries with the given collection's elements, in the same order.
				getData().clear();
				getData().addAll((Collection<? extends RBExpression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setColumns(COLUMNS_EDEFAULT);
				return;
			case 4:
				setRows(ROWS_EDEFAULT);
				return;
			case 5:
				getData().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// Zero is the default, so a matrix explicitly given 0 columns reports the feature
				// as unset, the same as one never assigned.
				return columns != COLUMNS_EDEFAULT;
			case 4:
				return rows != ROWS_EDEFAULT;
			case 5:
				return data != null && !data.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only the two counts are printed, e.g. " (columns: 3, rows: 2)" after the base text; the
		// data entries are left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (columns: ");
		result.append(columns);
		result.append(", rows: ");
		result.append(rows);
		result.append(')');
		return result.toString();
	}
}
