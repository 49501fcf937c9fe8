/*
 * Symbol model object that combines three strings (description, parameter, style), references to a
 * symbol name and a unit, a list of symbol values, and an owned source location, under feature IDs
 * 0 to 6. The strings and references use set-and-notify setters, and the references resolve
 * proxies on typed access. The values list is created lazily on first access and reports its own
 * changes under feature 5. The location is contained: its setter updates the container links of
 * the old and new child and sends all notifications as one chain. The reflective switches map each
 * ID to these accessors and pass unknown IDs to EObjectImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBSymbolImpl extends EObjectImpl implements RBSymbol {
	// Feature IDs: 0 = description, 1 = symbolName, 2 = symbolParam, 3 = symbolStyle, 4 = unit, 5 = values, 6 = location
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;
	/**
	 * May hold an unresolved proxy until getSymbolName replaces it.
	 */
	protected RBSymbolName symbolName;
	protected static final String SYMBOL_PARAM_EDEFAULT = null;
	protected String symbolParam = SYMBOL_PARAM_EDEFAULT;
	protected static final String SYMBOL_STYLE_EDEFAULT = null;
	protected String symbolStyle = SYMBOL_STYLE_EDEFAULT;
	/**
	 * Like symbolName, a reference that may stay a proxy until getUnit resolves it.
	 */
	protected RBUnit unit;
	/**
	 * Null until getValues first runs; always go through getValues rather than the field.
	 */
	protected EList<RBSymbolValue> values;
	/**
	 * Contained child: while it is set, this symbol is its container, kept in step by setLocation
	 * and eInverseRemove.
	 */
	protected RBSourceLocation location;

	protected RBSymbolImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_SYMBOL;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDescription, description));
	}

	@Override
	public RBSymbolName getSymbolName() {
		// Resolves and caches the proxy. RESOLVE fires only when a different object came back.
		if (symbolName != null && symbolName.eIsProxy()) {
			InternalEObject oldSymbolName = (InternalEObject)symbolName;
			symbolName = (RBSymbolName)eResolveProxy(oldSymbolName);
			if (symbolName != oldSymbolName) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldSymbolName, symbolName));
			}
		}
		return symbolName;
	}

	/**
	 * Unresolved access used by eGet when resolve is false.
	 */
	public RBSymbolName basicGetSymbolName() {
		return symbolName;
	}

	@Override
	public void setSymbolName(RBSymbolName newSymbolName) {
		RBSymbolName oldSymbolName = symbolName;
		symbolName = newSymbolName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSymbolName, symbolName));
	}

	@Override
	public String getSymbolParam() {
		return symbolParam;
	}

	@Override
	public void setSymbolParam(String newSymbolParam) {
		String oldSymbolParam = symbolParam;
		symbolParam = newSymbolParam;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSymbolParam, symbolParam));
	}

	@Override
	public String getSymbolStyle() {
		return symbolStyle;
	}

	@Override
	public void setSymbolStyle(String newSymbolStyle) {
		String oldSymbolStyle = symbolStyle;
		symbolStyle = newSymbolStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSymbolStyle, symbolStyle));
	}

	@Override
	public RBUnit getUnit() {
		if (unit != null && unit.eIsProxy()) {
			InternalEObject oldUnit = (InternalEObject)unit;
			// Same lazy proxy resolution as the symbol name, reported under feature ID 4.
			unit = (RBUnit)eResolveProxy(oldUnit);
			if (unit != oldUnit) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldUnit, unit));
			}
		}
		return unit;
	}

	public RBUnit basicGetUnit() {
		return unit;
	}

	@Override
	public void setUnit(RBUnit newUnit) {
		RBUnit oldUnit = unit;
		unit = newUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUnit, unit));
	}

	@Override
	public EList<RBSymbolValue> getValues() {
		// Creates a resolving reference list owned by this object with feature ID 5. Adds and
		// removes notify under that ID, and proxy elements are resolved when read.
		if (values == null) {
			values = new EObjectResolvingEList<RBSymbolValue>(RBSymbolValue.class, this, 5);
		}
		return values;
	}

	@Override
	public RBSourceLocation getLocation() {
		return location;
	}

	/**
	 * Stores the location and adds the SET notification to msgs instead of sending it, starting a
	 * chain when msgs is null. The caller must dispatch the chain. This method does not touch the
	 * location's container link.
	 */
	public NotificationChain basicSetLocation(RBSourceLocation newLocation, NotificationChain msgs) {
		RBSourceLocation oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldLocation, newLocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocation(RBSourceLocation newLocation) {
		// When the same object is passed again, the container bookkeeping is skipped and only a
		// SET notification with identical old and new values is sent.
		if (newLocation != location) {
			NotificationChain msgs = null;
			// Detaches the old child first. eInverseRemove with EOPPOSITE_FEATURE_BASE - 6 tells
			// it this container's feature 6 no longer holds it.
			if (location != null)
				msgs = ((InternalEObject)location).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			// Attaches the new child through eInverseAdd, which makes this symbol its container;
			// EMF first removes it from any previous container.
			if (newLocation != null)
				msgs = ((InternalEObject)newLocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetLocation(newLocation, msgs);
			// Dispatches only after the field and both container links are updated, so listeners
			// never see a half-updated state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newLocation, newLocation));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when the contained location moves to another container. It clears the field
		// without calling back into the location, which is already detaching itself.
		switch (featureID) {
			case 6:
				return basicSetLocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDescription();
			case 1:
				if (resolve) return getSymbolName();
				return basicGetSymbolName();
			case 2:
				return getSymbolParam();
			case 3:
				return getSymbolStyle();
			case 4:
				if (resolve) return getUnit();
				return basicGetUnit();
			case 5:
				// Returns the live list, creating it if needed.
				return getValues();
			case 6:
				// A contained child is returned as stored whatever the resolve flag is.
				return getLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDescription((String)newValue);
				return;
			case 1:
				setSymbolName((RBSymbolName)newValue);
				return;
			case 2:
				setSymbolParam((String)newValue);
				return;
			case 3:
				setSymbolStyle((String)newValue);
				return;
			case 4:
				setUnit((RBUnit)newValue);
				return;
			case 5:
				// Replaces the contents: clear, then addAll of newValue, which must be a
				// Collection of RBSymbolValue. Each step notifies separately.
				getValues().clear();
				getValues().addAll((Collection<? extends RBSymbolValue>)newValue);
				return;
			case 6:
				setLocation((RBSourceLocation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 1:
				setSymbolName((RBSymbolName)null);
				return;
			case 2:
				setSymbolParam(SYMBOL_PARAM_EDEFAULT);
				return;
			case 3:
				setSymbolStyle(SYMBOL_STYLE_EDEFAULT);
				return;
			case 4:
				setUnit((RBUnit)null);
				return;
			case 5:
				// Empties the list but keeps the list object; eIsSet then reports it unset because
				// of isEmpty.
				getValues().clear();
				return;
			case 6:
				setLocation((RBSourceLocation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 1:
				return symbolName != null;
			case 2:
				return SYMBOL_PARAM_EDEFAULT == null ? symbolParam != null : !SYMBOL_PARAM_EDEFAULT.equals(symbolParam);
			case 3:
				return SYMBOL_STYLE_EDEFAULT == null ? symbolStyle != null : !SYMBOL_STYLE_EDEFAULT.equals(symbolStyle);
			case 4:
				return unit != null;
			case 5:
				// A list that was never created and an empty list both count as unset.
				return values != null && !values.isEmpty();
			case 6:
				return location != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only the three strings are printed. Example: "... (description: null, symbolParam: p,
		// symbolStyle: dashed)"; name, unit, values and location are omitted.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", symbolParam: ");
		result.append(symbolParam);
		result.append(", symbolStyle: ");
		result.append(symbolStyle);
		result.append(')');
		return result.toString();
	}
}
