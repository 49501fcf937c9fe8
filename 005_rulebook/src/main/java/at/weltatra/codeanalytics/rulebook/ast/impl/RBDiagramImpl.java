/*
 * Represents a diagram paragraph with a contained list of plots, upper and lower bounds, an array
 * of x values, an x-axis description and a subtitle. These are added to the features
 * RBParagraphImpl handles, which use IDs below 6. The plot list is created lazily and owns its
 * elements, so adding a plot makes this diagram its container. Scalar setters send SET
 * notifications to attached listeners, and the reflective eGet, eSet, eUnset and eIsSet switches
 * route feature IDs 6 to 11 to those accessors and pass any other ID to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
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

public class RBDiagramImpl extends RBParagraphImpl implements RBDiagram {
	// Feature IDs: 6 = plots, 7 = upperBound, 8 = lowerBound, 9 = xValues, 10 = xAxisDescription, 11 = subTitle
	protected EList<RBPlot> plots;
	/**
	 * Both bounds default to 0.0, so a bound explicitly set to 0.0 is reported as unset by eIsSet.
	 */
	protected static final double UPPER_BOUND_EDEFAULT = 0.0;
	protected double upperBound = UPPER_BOUND_EDEFAULT;
	protected static final double LOWER_BOUND_EDEFAULT = 0.0;
	protected double lowerBound = LOWER_BOUND_EDEFAULT;
	protected static final double[] X_VALUES_EDEFAULT = null;
	protected double[] xValues = X_VALUES_EDEFAULT;
	protected static final String X_AXIS_DESCRIPTION_EDEFAULT = null;
	protected String xAxisDescription = X_AXIS_DESCRIPTION_EDEFAULT;
	protected static final String SUB_TITLE_EDEFAULT = null;
	protected String subTitle = SUB_TITLE_EDEFAULT;

	protected RBDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_DIAGRAM;
	}

	@Override
	public EList<RBPlot> getPlots() {
		// The list is built on first access and tied to feature 6, so its container and inverse
		// bookkeeping point back to this diagram.
		if (plots == null) {
			plots = new EObjectContainmentEList<RBPlot>(RBPlot.class, this, 6);
		}
		return plots;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUpperBound, upperBound));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLowerBound, lowerBound));
	}

	@Override
	public double[] getXValues() {
		// The array is stored and returned by reference; changes made to its elements through it
		// send no notification.
		return xValues;
	}

	@Override
	public void setXValues(double[] newXValues) {
		double[] oldXValues = xValues;
		xValues = newXValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldXValues, xValues));
	}

	@Override
	public String getXAxisDescription() {
		return xAxisDescription;
	}

	@Override
	public void setXAxisDescription(String newXAxisDescription) {
		String oldXAxisDescription = xAxisDescription;
		xAxisDescription = newXAxisDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldXAxisDescription, xAxisDescription));
	}

	@Override
	public String getSubTitle() {
		return subTitle;
	}

	@Override
	public void setSubTitle(String newSubTitle) {
		String oldSubTitle = subTitle;
		subTitle = newSubTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSubTitle, subTitle));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// Called when a plot leaves this diagram from the other side, for example by being
				// moved to another container; basicRemove takes it out of the list without
				// triggering a second inverse call.
				return ((InternalEList<?>)getPlots()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getPlots();
			case 7:
				return getUpperBound();
			case 8:
				return getLowerBound();
			case 9:
				return getXValues();
			case 10:
				return getXAxisDescription();
			case 11:
				return getSubTitle();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Replacing the list means clearing it first, so every existing plot is detached
				// before the new collection is added; newValue must be a Collection of plots.
				getPlots().clear();
				getPlots().addAll((Collection<? extends RBPlot>)newValue);
				return;
			case 7:
				// Unboxing requires a non-null Double.
				setUpperBound((Double)newValue);
				return;
			case 8:
				setLowerBound((Double)newValue);
				return;
			case 9:
				setXValues((double[])newValue);
				return;
			case 10:
				setXAxisDescription((String)newValue);
				return;
			case 11:
				setSubTitle((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				// Unsetting just empties the list; the list object itself stays.
				getPlots().clear();
				return;
			case 7:
				// Resetting a bound goes through its setter, so listeners still see the change
				// back to 0.0.
				setUpperBound(UPPER_BOUND_EDEFAULT);
				return;
			case 8:
				setLowerBound(LOWER_BOUND_EDEFAULT);
				return;
			case 9:
				setXValues(X_VALUES_EDEFAULT);
				return;
			case 10:
				setXAxisDescription(X_AXIS_DESCRIPTION_EDEFAULT);
				return;
			case 11:
				setSubTitle(SUB_TITLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Reading the field rather than calling getPlots keeps eIsSet from creating the
				// list; an empty list counts as unset.
				return plots != null && !plots.isEmpty();
			case 7:
				return upperBound != UPPER_BOUND_EDEFAULT;
			case 8:
				return lowerBound != LOWER_BOUND_EDEFAULT;
			case 9:
				return X_VALUES_EDEFAULT == null ? xValues != null : !X_VALUES_EDEFAULT.equals(xValues);
			case 10:
				return X_AXIS_DESCRIPTION_EDEFAULT == null ? xAxisDescription != null : !X_AXIS_DESCRIPTION_EDEFAULT.equals(xAxisDescription);
			case 11:
				return SUB_TITLE_EDEFAULT == null ? subTitle != null : !SUB_TITLE_EDEFAULT.equals(subTitle);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description; otherwise the five attribute values follow,
		// and plots are not listed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (upperBound: ");
		result.append(upperBound);
		result.append(", lowerBound: ");
		result.append(lowerBound);
		result.append(", xValues: ");
		result.append(xValues);
		result.append(", xAxisDescription: ");
		result.append(xAxisDescription);
		result.append(", subTitle: ");
		result.append(subTitle);
		result.append(')');
		return result.toString();
	}
}
