/*
 * Expression node for an annotation use. It holds one contained TypeReference as the annotation
 * type under feature ID 5 and a lazily created containment list of member value expressions under
 * ID 6. setAnnotationType detaches the old reference, attaches the new one, stores it, and
 * dispatches every queued notification at once. The reflective methods switch on IDs 5 and 6 and
 * pass other IDs to ExpressionImpl, so generic EMF code and the typed accessors change the same
 * fields.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeReference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AnnotationExpressionImpl extends ExpressionImpl implements AnnotationExpression {
	/**
	 * Contained reference: an object stored here has this expression as its container until it is
	 * replaced or removed.
	 */
	protected TypeReference annotationType;

	/**
	 * Null until getMemberValues first runs; eIsSet checks the field so that a query alone never
	 * allocates the list.
	 */
	protected EList<Expression> memberValues;

	protected AnnotationExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ANNOTATION_EXPRESSION;
	}

	@Override
	public TypeReference getAnnotationType() {
		return annotationType;
	}

	/**
	 * Updates only the field and queues a SET event for ID 5, adding it to msgs or starting a
	 * chain when msgs is null; container links are left to the caller, which must dispatch the
	 * result.
	 */
	public NotificationChain basicSetAnnotationType(TypeReference newAnnotationType, NotificationChain msgs) {
		TypeReference oldAnnotationType = annotationType;
		annotationType = newAnnotationType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldAnnotationType, newAnnotationType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAnnotationType(TypeReference newAnnotationType) {
		// Example: moving from reference R1 to R2 detaches R1 from this container, attaches R2
		// (removing it from any earlier container), stores R2, and dispatches SET(5, R1, R2) with
		// the inverse events. Passing the current reference again skips all relinking and only
		// sends a SET event with equal old and new values if listeners are present.
		if (newAnnotationType != annotationType) {
			NotificationChain msgs = null;
			if (annotationType != null)
				msgs = ((InternalEObject)annotationType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newAnnotationType != null)
				msgs = ((InternalEObject)newAnnotationType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetAnnotationType(newAnnotationType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newAnnotationType, newAnnotationType));
	}

	@Override
	public EList<Expression> getMemberValues() {
		if (memberValues == null) {
			// The 6 must agree with the case 6 branches, since the list reports its changes under
			// that feature ID.
			memberValues = new EObjectContainmentEList<Expression>(Expression.class, this, 6);
		}
		return memberValues;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// The type reference is leaving from its own side, so only the field is cleared
				// without calling back into it.
				return basicSetAnnotationType(null, msgs);
			case 6:
				// Removes a departing member value from the list without triggering another
				// inverse call on it.
				return ((InternalEList<?>)getMemberValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getAnnotationType();
			case 6:
				return getMemberValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setAnnotationType((TypeReference)newValue);
				return;
			case 6:
				// Clearing before addAll detaches every old member value, so after the call the
				// list holds exactly the given collection's elements in order.
				getMemberValues().clear();
				getMemberValues().addAll((Collection<? extends Expression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setAnnotationType((TypeReference)null);
				return;
			case 6:
				getMemberValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return annotationType != null;
			case 6:
				// An empty list is reported as unset, just like a list that was never created.
				return memberValues != null && !memberValues.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //AnnotationExpressionImpl
