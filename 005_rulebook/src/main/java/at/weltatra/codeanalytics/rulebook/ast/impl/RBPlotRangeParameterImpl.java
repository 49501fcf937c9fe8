/*
 * Concrete plot parameter that adds a numeric lower and upper bound as features 3 and 4, on top of
 * the inherited symbol reference, identifier and unit at 0 to 2. Its reflective methods handle
 * only IDs 3 and 4 and hand every other ID to RBPlotParameterImpl, so all five features are
 * reachable by ID.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBPlotRangeParameterImpl extends RBPlotParameterImpl implements RBPlotRangeParameter {
	// Feature IDs: 3 = lowerBound, 4 = upperBound
	protected static final double LOWER_BOUND_EDEFAULT = 0.0;
	protected double lowerBound = LOWER_BOUND_EDEFAULT;
	protected static final double UPPER_BOUND_EDEFAULT = 0.0;
	protected double upperBound = UPPER_BOUND_EDEFAULT;

	protected RBPlotRangeParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_PLOT_RANGE_PARAMETER;
	}

	@Override
	public double getLowerBound() {
		return lowerBound;
	}

	@Override
	public void setLowerBound(double newLowerBound) {
		double oldLowerBound = lowerBound;
		lowerBound = newLowerBound;
		// The doubles go to ENotificationImpl's primitive-valued constructor, so listeners read
		// numeric old and new values.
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
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// The double is autoboxed to a Double for the Object result.
				return getLowerBound();
			case 4:
				return getUpperBound();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// The cast requires a Double; an Integer such as 3 would fail with a
				// ClassCastException before unboxing.
				setLowerBound((Double)newValue);
				return;
			case 4:
				setUpperBound((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				// Unsetting writes 0.0 back through the setter, so listeners receive a SET
				// notification.
				setLowerBound(LOWER_BOUND_EDEFAULT);
				return;
			case 4:
				setUpperBound(UPPER_BOUND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// Example: after setLowerBound(-1.5), eIsSet(3) is true; after setLowerBound(-0.0)
				// it is false, because -0.0 == 0.0 holds in Java.
				return lowerBound != LOWER_BOUND_EDEFAULT;
			case 4:
				return upperBound != UPPER_BOUND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The output chains the parent's text, e.g. "... (identifier: x, unit: m) (lowerBound:
		// 1.0, upperBound: 2.5)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (lowerBound: ");
		result.append(lowerBound);
		result.append(", upperBound: ");
		result.append(upperBound);
		result.append(')');
		return result.toString();
	}
}
