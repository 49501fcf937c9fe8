/*
 * Plot description node holding a function name, lower and upper bounds, an optional array of y
 * values and a contained list of RBPlotParameter children. It also holds line color, width and
 * style as strings, a variable flag and a legend. Each scalar attribute is stored, then a SET
 * notification goes out if anyone listens. parameters is a containment list, created on first
 * access, whose entries get this plot as their container, and eInverseRemove keeps that list in
 * step when a parameter moves to another container. The reflective methods dispatch IDs 2 to 11
 * and leave other IDs to RBElementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBPlotImpl extends RBElementImpl implements RBPlot {
	// Feature IDs: 2 = functionName, 3 = lowerBound, 4 = upperBound, 5 = yValues, 6 = parameters, 7 = lineColor, 8 = lineWidth, 9 = lineStyle, 10 = variable, 11 = legend
	protected static final String FUNCTION_NAME_EDEFAULT = null;
	protected String functionName = FUNCTION_NAME_EDEFAULT;
	/**
	 * Both bounds default to 0.0, and no setter here compares lowerBound with upperBound.
	 */
	protected static final double LOWER_BOUND_EDEFAULT = 0.0;
	protected double lowerBound = LOWER_BOUND_EDEFAULT;
	protected static final double UPPER_BOUND_EDEFAULT = 0.0;
	protected double upperBound = UPPER_BOUND_EDEFAULT;
	protected static final double[] Y_VALUES_EDEFAULT = null;
	/**
	 * The array is stored by reference: setYValues and getYValues do not copy it. Later writes
	 * into that array show through, and no notification is sent for them.
	 */
	protected double[] yValues = Y_VALUES_EDEFAULT;
	protected EList<RBPlotParameter> parameters;
	protected static final String LINE_COLOR_EDEFAULT = null;
	protected String lineColor = LINE_COLOR_EDEFAULT;
	protected static final String LINE_WIDTH_EDEFAULT = null;
	protected String lineWidth = LINE_WIDTH_EDEFAULT;
	protected static final String LINE_STYLE_EDEFAULT = null;
	protected String lineStyle = LINE_STYLE_EDEFAULT;
	protected static final boolean VARIABLE_EDEFAULT = false;
	protected boolean variable = VARIABLE_EDEFAULT;
	protected static final String LEGEND_EDEFAULT = null;
	protected String legend = LEGEND_EDEFAULT;

	protected RBPlotImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the RB_PLOT EClass that EMF reflection consults for this object's features.
		return RulebookPackage.Literals.RB_PLOT;
	}

	@Override
	public String getFunctionName() {
		return functionName;
	}

	@Override
	public void setFunctionName(String newFunctionName) {
		String oldFunctionName = functionName;
		functionName = newFunctionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFunctionName, functionName));
	}

	@Override
	public double getLowerBound() {
		return lowerBound;
	}

	@Override
	public void setLowerBound(double newLowerBound) {
		double oldLowerBound = lowerBound;
		lowerBound = newLowerBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLowerBound, lowerBound));
	}

	@Override
	public double getUpperBound() {
		return upperBound;
	}

	@Override
	public void setUpperBound(double newUpperBound) {
		double oldUpperBound = upperBound;
		upperBound = newUpperBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUpperBound, upperBound));
	}

	@Override
	public double[] getYValues() {
		return yValues;
	}

	@Override
	public void setYValues(double[] newYValues) {
		double[] oldYValues = yValues;
		yValues = newYValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldYValues, yValues));
	}

	@Override
	public EList<RBPlotParameter> getParameters() {
		if (parameters == null) {
			// Containment list: adding a parameter makes this plot its container and takes it out
			// of any previous container; removing it clears that link.
			parameters = new EObjectContainmentEList<RBPlotParameter>(RBPlotParameter.class, this, 6);
		}
		return parameters;
	}

	@Override
	public String getLineColor() {
		return lineColor;
	}

	@Override
	public void setLineColor(String newLineColor) {
		String oldLineColor = lineColor;
		lineColor = newLineColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLineColor, lineColor));
	}

	@Override
	public String getLineWidth() {
		return lineWidth;
	}

	@Override
	public void setLineWidth(String newLineWidth) {
		// The width is kept as text and not parsed; any string, including null, is accepted.
		String oldLineWidth = lineWidth;
		lineWidth = newLineWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLineWidth, lineWidth));
	}

	@Override
	public String getLineStyle() {
		return lineStyle;
	}

	@Override
	public void setLineStyle(String newLineStyle) {
		String oldLineStyle = lineStyle;
		lineStyle = newLineStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLineStyle, lineStyle));
	}

	@Override
	public boolean isVariable() {
		return variable;
	}

	@Override
	public void setVariable(boolean newVariable) {
		boolean oldVariable = variable;
		variable = newVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldVariable, variable));
	}

	@Override
	public String getLegend() {
		return legend;
	}

	@Override
	public void setLegend(String newLegend) {
		String oldLegend = legend;
		legend = newLegend;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLegend, legend));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// A parameter moving to another container is dropped from this list by
				// basicRemove. basicRemove skips the inverse call back to the parameter, which is
				// already handling the move.
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getFunctionName();
			case 3:
				// Doubles and booleans come back boxed for reflective callers.
				return getLowerBound();
			case 4:
				return getUpperBound();
			case 5:
				return getYValues();
			case 6:
				return getParameters();
			case 7:
				return getLineColor();
			case 8:
				return getLineWidth();
			case 9:
				return getLineStyle();
			case 10:
				return isVariable();
			case 11:
				return getLegend();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setFunctionName((String)newValue);
				return;
			case 3:
				// newValue must be a non-null Double; an Integer fails in the cast and null fails
				// on unboxing.
				setLowerBound((Double)newValue);
				return;
			case 4:
				setUpperBound((Double)newValue);
				return;
			case 5:
				setYValues((double[])newValue);
				return;
			case 6:
				// Reflective set replaces every parameter. The old ones are removed and lose this
				// plot as their container, then the collection's elements are added in order and
				// moved under this plot.
				getParameters().clear();
				getParameters().addAll((Collection<? extends RBPlotParameter>)newValue);
				return;
			case 7:
				setLineColor((String)newValue);
				return;
			case 8:
				setLineWidth((String)newValue);
				return;
			case 9:
				setLineStyle((String)newValue);
				return;
			case 10:
				setVariable((Boolean)newValue);
				return;
			case 11:
				setLegend((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setFunctionName(FUNCTION_NAME_EDEFAULT);
				return;
			case 3:
				setLowerBound(LOWER_BOUND_EDEFAULT);
				return;
			case 4:
				setUpperBound(UPPER_BOUND_EDEFAULT);
				return;
			case 5:
				// Resets to the null default, so afterwards eIsSet(5) is false and getYValues
				// returns null.
				setYValues(Y_VALUES_EDEFAULT);
				return;
			case 6:
				// Unsetting the list clears it, which detaches all current parameters; the list
				// object itself stays in place.
				getParameters().clear();
				return;
			case 7:
				setLineColor(LINE_COLOR_EDEFAULT);
				return;
			case 8:
				setLineWidth(LINE_WIDTH_EDEFAULT);
				return;
			case 9:
				setLineStyle(LINE_STYLE_EDEFAULT);
				return;
			case 10:
				// Stores false, the default, which eIsSet then reports as unset.
				setVariable(VARIABLE_EDEFAULT);
				return;
			case 11:
				setLegend(LEGEND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return FUNCTION_NAME_EDEFAULT == null ? functionName != null : !FUNCTION_NAME_EDEFAULT.equals(functionName);
			case 3:
				// Bounds are compared with 0.0 by value: 0.0 and -0.0 read as unset, while NaN
				// reads as set because NaN != 0.0 is true.
				return lowerBound != LOWER_BOUND_EDEFAULT;
			case 4:
				return upperBound != UPPER_BOUND_EDEFAULT;
			case 5:
				// Y_VALUES_EDEFAULT is null, so any non-null array, even an empty one, counts as
				// set.
				return Y_VALUES_EDEFAULT == null ? yValues != null : !Y_VALUES_EDEFAULT.equals(yValues);
			case 6:
				// Testing for null first keeps eIsSet from creating the list; an empty list is
				// unset.
				return parameters != null && !parameters.isEmpty();
			case 7:
				return LINE_COLOR_EDEFAULT == null ? lineColor != null : !LINE_COLOR_EDEFAULT.equals(lineColor);
			case 8:
				return LINE_WIDTH_EDEFAULT == null ? lineWidth != null : !LINE_WIDTH_EDEFAULT.equals(lineWidth);
			case 9:
				return LINE_STYLE_EDEFAULT == null ? lineStyle != null : !LINE_STYLE_EDEFAULT.equals(lineStyle);
			case 10:
				return variable != VARIABLE_EDEFAULT;
			case 11:
				return LEGEND_EDEFAULT == null ? legend != null : !LEGEND_EDEFAULT.equals(legend);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text. Otherwise every attribute is listed in declaration
		// order, and the parameters list is left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (functionName: ");
		result.append(functionName);
		result.append(", lowerBound: ");
		result.append(lowerBound);
		result.append(", upperBound: ");
		result.append(upperBound);
		result.append(", yValues: ");
		result.append(yValues);
		result.append(", lineColor: ");
		result.append(lineColor);
		result.append(", lineWidth: ");
		result.append(lineWidth);
		result.append(", lineStyle: ");
		result.append(lineStyle);
		result.append(", variable: ");
		result.append(variable);
		result.append(", legend: ");
		result.append(legend);
		result.append(')');
		return result.toString();
	}
}
