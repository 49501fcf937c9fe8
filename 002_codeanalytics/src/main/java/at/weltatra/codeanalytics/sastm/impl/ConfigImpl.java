/*
 * Model object for a Config element: a compilation unit that also holds a contained source
 * location, contained lists of preprocessor elements and annotations, and a name string at feature
 * IDs 5 to 8. The public setter for the location routes through basicSetLocationInfo, which stores
 * the value and queues a notification that the setter then dispatches. The reflective eGet, eSet,
 * eUnset and eIsSet switches send each of these IDs to the same accessors. Any other ID goes to
 * CompilationUnitImpl. The two ID-mapping methods translate IDs 5 to 7 to and from
 * GASTMSyntaxObject's numbering, so features addressed through that interface reach these fields.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.impl.CompilationUnitImpl;
import at.weltatra.codeanalytics.sastm.Config;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Config</b></em>'.
 */
public class ConfigImpl extends CompilationUnitImpl implements Config {
	/**
	 * Contained child at feature 5. A null value means unset, which is exactly what eIsSet checks.
	 */
	protected SourceLocation locationInfo;

	/**
	 * Created lazily by getPreProcessorElements, so a list that was never fetched and an empty one
	 * both read as unset.
	 */
	protected EList<PreprocessorElement> preProcessorElements;

	protected EList<AnnotationExpression> annotations;

	protected static final String NAME_EDEFAULT = null;
	/**
	 * Starts at NAME_EDEFAULT, which is null, so a new Config has no name until setName is called.
	 */
	protected String name = NAME_EDEFAULT;

	protected ConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.CONFIG;
	}

	@Override
	public SourceLocation getLocationInfo() {
		return locationInfo;
	}

	/**
	 * Stores the new location without touching either child's container link. When listeners
	 * exist, it adds a SET notification for feature 5 to msgs, or makes it the chain if msgs is
	 * null. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetLocationInfo(SourceLocation newLocationInfo, NotificationChain msgs) {
		SourceLocation oldLocationInfo = locationInfo;
		locationInfo = newLocationInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldLocationInfo, newLocationInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocationInfo(SourceLocation newLocationInfo) {
		// Identity comparison: only a different object detaches the old child and attaches the new
		// one, both via the EOPPOSITE_FEATURE_BASE - 5 form. All collected notifications are then
		// fired together. Setting the same object again only sends a SET whose old and new values
		// are equal.
		if (newLocationInfo != locationInfo) {
			NotificationChain msgs = null;
			if (locationInfo != null)
				msgs = ((InternalEObject)locationInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newLocationInfo != null)
				msgs = ((InternalEObject)newLocationInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetLocationInfo(newLocationInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newLocationInfo, newLocationInfo));
	}

	@Override
	public EList<PreprocessorElement> getPreProcessorElements() {
		if (preProcessorElements == null) {
			// Feature ID 6 passed here links each added element to this Config as its container.
			preProcessorElements = new EObjectContainmentEList<PreprocessorElement>(PreprocessorElement.class, this, 6);
		}
		return preProcessorElements;
	}

	@Override
	public EList<AnnotationExpression> getAnnotations() {
		if (annotations == null) {
			annotations = new EObjectContainmentEList<AnnotationExpression>(AnnotationExpression.class, this, 7);
		}
		return annotations;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldName, name));
	}

	/**
	 * Runs when a contained child is taken out of this Config. It only clears this side, making no
	 * further inverse calls. IDs it does not own go to CompilationUnitImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetLocationInfo(null, msgs);
			case 6:
				return ((InternalEList<?>)getPreProcessorElements()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>)getAnnotations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getLocationInfo();
			case 6:
				return getPreProcessorElements();
			case 7:
				return getAnnotations();
			case 8:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setLocationInfo((SourceLocation)newValue);
				return;
			case 6:
				// Replacement is clear then addAll, so the list ends up with exactly newValue's
				// elements in its order. A newValue that is not a Collection fails at the cast.
				getPreProcessorElements().clear();
				getPreProcessorElements().addAll((Collection<? extends PreprocessorElement>)newValue);
				return;
			case 7:
				getAnnotations().clear();
				getAnnotations().addAll((Collection<? extends AnnotationExpression>)newValue);
				return;
			case 8:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setLocationInfo((SourceLocation)null);
				return;
			case 6:
				getPreProcessorElements().clear();
				return;
			case 7:
				getAnnotations().clear();
				return;
			case 8:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return locationInfo != null;
			case 6:
				return preProcessorElements != null && !preProcessorElements.isEmpty();
			case 7:
				return annotations != null && !annotations.isEmpty();
			case 8:
				// With a null default this reduces to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's IDs onto GASTMSyntaxObject's numbering: locationInfo 5 becomes 1,
		// preProcessorElements 6 becomes 2, annotations 7 becomes 3. The name at 8 has no
		// counterpart there, so it yields -1.
		if (baseClass == GASTMSyntaxObject.class) {
			switch (derivedFeatureID) {
				case 5: return 1;
				case 6: return 2;
				case 7: return 3;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Reverse of eBaseStructuralFeatureID. For example, GASTMSyntaxObject's feature 2 resolves
		// to preProcessorElements at 6 here.
		if (baseClass == GASTMSyntaxObject.class) {
			switch (baseFeatureID) {
				case 1: return 5;
				case 2: return 6;
				case 3: return 7;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// Proxies get only the inherited text. Otherwise the name is appended, e.g. " (name:
		// main)", or " (name: null)" when unset.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //ConfigImpl
