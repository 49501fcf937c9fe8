/*
 * Abstract EMF model object for a plot parameter that holds a symbol reference plus identifier and
 * unit strings under feature IDs 0, 1 and 2. These are reachable both through typed getters and
 * setters and through the reflective eGet/eSet/eUnset/eIsSet switches. Each setter stores the
 * value and then, only when adapters are listening, sends a SET notification with the old and new
 * values. The reference getter also resolves a proxy lazily and sends RESOLVE when resolution
 * swaps the object. Subclasses add IDs from 3 upward and pass lower IDs to these switches through
 * super.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Abstract, so only subclasses of it can be instantiated; they inherit feature IDs 0 to 2 from
 * here.
 */
public abstract class RBPlotParameterImpl extends EObjectImpl implements RBPlotParameter {
	// Feature IDs: 0 = symbolreference, 1 = identifier, 2 = unit
	protected RBSymbolReference symbolreference;
	/**
	 * Null defaults mean a fresh parameter has no identifier or unit, and eUnset puts null back.
	 */
	protected static final String IDENTIFIER_EDEFAULT = null;
	protected String identifier = IDENTIFIER_EDEFAULT;
	protected static final String UNIT_EDEFAULT = null;
	protected String unit = UNIT_EDEFAULT;

	protected RBPlotParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_PLOT_PARAMETER;
	}

	@Override
	public RBSymbolReference getSymbolreference() {
		// An unresolved cross-document reference is replaced in place by the resolved object, so
		// later calls return it directly. If eResolveProxy cannot resolve it, the proxy comes
		// back, the identity check fails and no RESOLVE is sent.
		if (symbolreference != null && symbolreference.eIsProxy()) {
			InternalEObject oldSymbolreference = (InternalEObject)symbolreference;
			symbolreference = (RBSymbolReference)eResolveProxy(oldSymbolreference);
			if (symbolreference != oldSymbolreference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldSymbolreference, symbolreference));
			}
		}
		return symbolreference;
	}

	/**
	 * Returns the stored reference without resolving, so a proxy stays a proxy; eGet uses this
	 * when resolve is false.
	 */
	public RBSymbolReference basicGetSymbolreference() {
		return symbolreference;
	}

	@Override
	public void setSymbolreference(RBSymbolReference newSymbolreference) {
		RBSymbolReference oldSymbolreference = symbolreference;
		symbolreference = newSymbolreference;
		// The notification is only allocated when adapters are attached. Its feature ID 0 must
		// match the case used in the reflective switches below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSymbolreference, symbolreference));
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIdentifier, identifier));
	}

	@Override
	public String getUnit() {
		return unit;
	}

	@Override
	public void setUnit(String newUnit) {
		String oldUnit = unit;
		unit = newUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUnit, unit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// The resolve flag chooses between the resolving getter and the raw field.
				if (resolve) return getSymbolreference();
				return basicGetSymbolreference();
			case 1:
				return getIdentifier();
			case 2:
				return getUnit();
		}
		// IDs not handled here go to EObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSymbolreference((RBSymbolReference)newValue);
				return;
			case 1:
				setIdentifier((String)newValue);
				return;
			case 2:
				setUnit((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting a reference stores null through the setter, so listeners still receive
				// a SET notification.
				setSymbolreference((RBSymbolReference)null);
				return;
			case 1:
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
			case 2:
				setUnit(UNIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return symbolreference != null;
			case 1:
				// With a null default, the identifier counts as set exactly when it is non-null.
				return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
			case 2:
				return UNIT_EDEFAULT == null ? unit != null : !UNIT_EDEFAULT.equals(unit);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form and skips the attribute part.
		if (eIsProxy()) return super.toString();

		// Example: identifier "speed" and unit null append " (identifier: speed, unit: null)",
		// because StringBuilder writes a null String as "null".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (identifier: ");
		result.append(identifier);
		result.append(", unit: ");
		result.append(unit);
		result.append(')');
		return result.toString();
	}
}
