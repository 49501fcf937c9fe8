/*
 * Index-range node that adds one non-containment reference, indexSymbol, to an RBSymbolReference
 * on top of the range-expression node. Typed access goes through getIndexSymbol and
 * setIndexSymbol. The reflective eGet, eSet, eUnset and eIsSet handle feature ID 5 and pass every
 * other ID to RBRangeExpressionImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBIndexRangeImpl extends RBRangeExpressionImpl implements RBIndexRange {
	// Feature IDs: 5 = indexSymbol
	protected RBSymbolReference indexSymbol;

	protected RBIndexRangeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_INDEX_RANGE;
	}

	@Override
	public RBSymbolReference getIndexSymbol() {
		// A proxy left in the field is replaced by its resolved object on first read. Listeners
		// get a RESOLVE notification, with the proxy as the old value, only when resolution yields
		// a different object.
		if (indexSymbol != null && indexSymbol.eIsProxy()) {
			InternalEObject oldIndexSymbol = (InternalEObject)indexSymbol;
			indexSymbol = (RBSymbolReference)eResolveProxy(oldIndexSymbol);
			if (indexSymbol != oldIndexSymbol) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldIndexSymbol, indexSymbol));
			}
		}
		return indexSymbol;
	}

	public RBSymbolReference basicGetIndexSymbol() {
		return indexSymbol;
	}

	@Override
	public void setIndexSymbol(RBSymbolReference newIndexSymbol) {
		RBSymbolReference oldIndexSymbol = indexSymbol;
		// Only this side is updated; the referenced symbol is not told that it is referenced.
		indexSymbol = newIndexSymbol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIndexSymbol, indexSymbol));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				// With resolve false, the stored value is returned as is, even if it is still an
				// unresolved proxy.
				if (resolve) return getIndexSymbol();
				return basicGetIndexSymbol();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setIndexSymbol((RBSymbolReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setIndexSymbol((RBSymbolReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// Only null counts as unset.
				return indexSymbol != null;
		}
		return super.eIsSet(featureID);
	}
}
