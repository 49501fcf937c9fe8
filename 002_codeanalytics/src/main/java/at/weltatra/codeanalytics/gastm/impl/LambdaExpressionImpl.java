/*
 * Lambda expression node that owns three kinds of children by containment: an optional name
 * reference, an ordered list of parameter references and a body statement. Typed setters and the
 * reflective eGet, eSet, eUnset and eIsSet use feature IDs 5, 6 and 7 and pass any other ID to the
 * superclass. Setting a single child happens in a fixed order: the old child is detached, then the
 * new one is attached, then the field is stored. Only after that are the collected notifications
 * dispatched, so listeners see the finished tree.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.LambdaExpression;
import at.weltatra.codeanalytics.gastm.Statement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LambdaExpressionImpl extends ExpressionImpl implements LambdaExpression {
	/**
	 * Contained child for feature 5; null means no name is set, and eIsSet reports it as unset.
	 */
	protected IdentifierReference name;

	/**
	 * Stays null until getParameters first creates it.
	 */
	protected EList<IdentifierReference> parameters;

	protected Statement body;

	protected LambdaExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LAMBDA_EXPRESSION;
	}

	@Override
	public IdentifierReference getName() {
		return name;
	}

	/**
	 * Stores the field and, if listeners are attached, adds a SET notification to the given chain
	 * instead of sending it, so the caller can dispatch it together with the container changes. It
	 * never touches the child's container link, which is why eInverseRemove can call it with null
	 * without looping back into the child.
	 */
	public NotificationChain basicSetName(IdentifierReference newName, NotificationChain msgs) {
		IdentifierReference oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldName, newName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setName(IdentifierReference newName) {
		// Identity check: passing the current child again skips all container work and sends only
		// a touch notification whose old and new values are equal.
		if (newName != name) {
			NotificationChain msgs = null;
			// Clears the old child's container link first, using the negative opposite ID that EMF
			// uses for a containment with no opposite feature.
			if (name != null)
				msgs = ((InternalEObject)name).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// Attaching makes this node the container; in EMF this also removes the new child from
			// any container it had before.
			if (newName != null)
				msgs = ((InternalEObject)newName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetName(newName, msgs);
			// msgs stays null when no step produced a notification, for example when no listeners
			// are attached anywhere.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newName, newName));
	}

	@Override
	public EList<IdentifierReference> getParameters() {
		if (parameters == null) {
			// Containment list tied to feature 6: adding an element makes this node its container,
			// and removing an element clears that link.
			parameters = new EObjectContainmentEList<IdentifierReference>(IdentifierReference.class, this, 6);
		}
		return parameters;
	}

	@Override
	public Statement getBody() {
		return body;
	}

	public NotificationChain basicSetBody(Statement newBody, NotificationChain msgs) {
		Statement oldBody = body;
		body = newBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldBody, newBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBody(Statement newBody) {
		// Same detach, attach, store and dispatch order as setName, here for the body under
		// feature 7.
		if (newBody != body) {
			NotificationChain msgs = null;
			if (body != null)
				msgs = ((InternalEObject)body).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newBody != null)
				msgs = ((InternalEObject)newBody).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetBody(newBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newBody, newBody));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained child leaves this node for another container. The ID arrives
		// here as the plain feature number (5, 6 or 7), converted back from the negative ID used
		// in the setters. Each case uses basic operations only, so no call goes back to the child.
		switch (featureID) {
			case 5:
				return basicSetName(null, msgs);
			case 6:
				// basicRemove takes the child out of the parameter list and adds the list's
				// notification to msgs without calling back into the child.
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
			case 7:
				return basicSetBody(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getName();
			case 6:
				return getParameters();
			case 7:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setName((IdentifierReference)newValue);
				return;
			case 6:
				// Replaces the whole list. The value must be a Collection of IdentifierReference,
				// and each element added is taken over as a contained child.
				getParameters().clear();
				getParameters().addAll((Collection<? extends IdentifierReference>)newValue);
				return;
			case 7:
				setBody((Statement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setName((IdentifierReference)null);
				return;
			case 6:
				// Clearing releases every parameter from this container but keeps the list object.
				getParameters().clear();
				return;
			case 7:
				setBody((Statement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return name != null;
			case 6:
				// An empty list counts as unset, so a list created only by reading getParameters
				// is not reported as set.
				return parameters != null && !parameters.isEmpty();
			case 7:
				return body != null;
		}
		return super.eIsSet(featureID);
	}
} //LambdaExpressionImpl
