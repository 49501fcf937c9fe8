/*
 * Implements a with-statement node that owns a list of Expressions as feature 4 and a single
 * Statement body as feature 5. The list is created lazily on first access. The body setter
 * detaches the old body and attaches the new one before storing it through basicSetBody and
 * dispatching the collected notifications. The reflective methods route IDs 4 and 5 here and
 * delegate every other ID to StatementImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.WithStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class WithStatementImpl extends StatementImpl implements WithStatement {
	/**
	 * Containment list of expressions, null until getVariableList is first called. eIsSet treats
	 * null and empty the same way.
	 */
	protected EList<Expression> variableList;

	/**
	 * Contained body statement, or null. It is always changed through setBody or basicSetBody so
	 * that notifications stay consistent.
	 */
	protected Statement body;

	protected WithStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.WITH_STATEMENT;
	}

	@Override
	public EList<Expression> getVariableList() {
		// The list is built on first request and tied to this object as owner and feature ID 4, so
		// adding an expression makes this statement its container.
		if (variableList == null) {
			variableList = new EObjectContainmentEList<Expression>(Expression.class, this, 4);
		}
		return variableList;
	}

	@Override
	public Statement getBody() {
		return body;
	}

	/**
	 * Stores the body and, when adapters listen, queues a SET notification in msgs rather than
	 * sending it. setBody and eInverseRemove dispatch or forward the returned chain.
	 */
	public NotificationChain basicSetBody(Statement newBody, NotificationChain msgs) {
		Statement oldBody = body;
		body = newBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldBody, newBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBody(Statement newBody) {
		// The comparison is by reference. The same body passed again only sends a touch
		// notification (old equals new), with no detach or attach.
		if (newBody != body) {
			NotificationChain msgs = null;
			if (body != null)
				msgs = ((InternalEObject)body).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newBody != null)
				msgs = ((InternalEObject)newBody).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetBody(newBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newBody, newBody));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// When a contained expression leaves for another container, basicRemove drops it
				// from the list without firing a separate inverse call back to it.
				return ((InternalEList<?>)getVariableList()).basicRemove(otherEnd, msgs);
			case 5:
				return basicSetBody(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getVariableList();
			case 5:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				// Replacing the list means clearing it and then adding every element. newValue
				// must be a Collection of Expressions, or the cast fails. Cleared expressions lose
				// this container, and added ones become contained here.
				getVariableList().clear();
				getVariableList().addAll((Collection<? extends Expression>)newValue);
				return;
			case 5:
				setBody((Statement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getVariableList().clear();
				return;
			case 5:
				setBody((Statement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Calling getVariableList creates an empty list without marking the feature set,
				// because an empty list also counts as unset.
				return variableList != null && !variableList.isEmpty();
			case 5:
				return body != null;
		}
		return super.eIsSet(featureID);
	}
} //WithStatementImpl
