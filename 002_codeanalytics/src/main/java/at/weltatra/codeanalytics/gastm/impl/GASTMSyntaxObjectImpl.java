/*
 * Abstract base for syntax nodes that adds a contained source location, a list of contained
 * preprocessor elements and a list of contained annotations, as feature IDs 1 to 3 after metaData
 * at 0. setLocationInfo releases the old location, attaches the new one and dispatches one
 * notification chain. basicSetLocationInfo only swaps the field and serves eInverseRemove. Both
 * lists are created on first access, and reflective calls for any other ID fall through to the
 * superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.SourceLocation;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class GASTMSyntaxObjectImpl extends GASTMObjectImpl implements GASTMSyntaxObject {
	/**
	 * Null until set; eIsSet(1) is true exactly when it is non-null.
	 */
	protected SourceLocation locationInfo;

	protected EList<PreprocessorElement> preProcessorElements;

	protected EList<AnnotationExpression> annotations;

	protected GASTMSyntaxObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.GASTM_SYNTAX_OBJECT;
	}

	@Override
	public SourceLocation getLocationInfo() {
		return locationInfo;
	}

	/**
	 * Does not touch the container link of either location; the caller handles that and must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetLocationInfo(SourceLocation newLocationInfo, NotificationChain msgs) {
		SourceLocation oldLocationInfo = locationInfo;
		locationInfo = newLocationInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldLocationInfo, newLocationInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocationInfo(SourceLocation newLocationInfo) {
		// Identity check; passing the current location again only sends a SET notification with
		// equal old and new values.
		if (newLocationInfo != locationInfo) {
			NotificationChain msgs = null;
			// Release before attach, so the old location's container link is gone before the new
			// one points here. Notifications from both steps and from the field change go out
			// together at the dispatch.
			if (locationInfo != null)
				msgs = ((InternalEObject)locationInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newLocationInfo != null)
				msgs = ((InternalEObject)newLocationInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetLocationInfo(newLocationInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newLocationInfo, newLocationInfo));
	}

	@Override
	public EList<PreprocessorElement> getPreProcessorElements() {
		if (preProcessorElements == null) {
			// Feature 2; eIsSet(2) stays false after this getter runs, until an element is added.
			preProcessorElements = new EObjectContainmentEList<PreprocessorElement>(PreprocessorElement.class, this, 2);
		}
		return preProcessorElements;
	}

	@Override
	public EList<AnnotationExpression> getAnnotations() {
		if (annotations == null) {
			// Feature 3; annotations added here are taken out of any previous container.
			annotations = new EObjectContainmentEList<AnnotationExpression>(AnnotationExpression.class, this, 3);
		}
		return annotations;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called back when a contained child is taken out of this object, for example by being
		// added to another container. It clears the slot or removes the entry without calling back
		// into the child.
		switch (featureID) {
			case 1:
				return basicSetLocationInfo(null, msgs);
			case 2:
				return ((InternalEList<?>)getPreProcessorElements()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getAnnotations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getLocationInfo();
			case 2:
				return getPreProcessorElements();
			case 3:
				return getAnnotations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Lists are replaced wholesale: clear, then add each element of newValue in order, which
		// must be a Collection.
		switch (featureID) {
			case 1:
				setLocationInfo((SourceLocation)newValue);
				return;
			case 2:
				getPreProcessorElements().clear();
				getPreProcessorElements().addAll((Collection<? extends PreprocessorElement>)newValue);
				return;
			case 3:
				getAnnotations().clear();
				getAnnotations().addAll((Collection<? extends AnnotationExpression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets each feature to the state eIsSet treats as unset: a null location or empty lists.
		switch (featureID) {
			case 1:
				setLocationInfo((SourceLocation)null);
				return;
			case 2:
				getPreProcessorElements().clear();
				return;
			case 3:
				getAnnotations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Reads the fields directly so the check never creates the lazy lists; an empty list
		// counts as unset.
		switch (featureID) {
			case 1:
				return locationInfo != null;
			case 2:
				return preProcessorElements != null && !preProcessorElements.isEmpty();
			case 3:
				return annotations != null && !annotations.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //GASTMSyntaxObjectImpl
