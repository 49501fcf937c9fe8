/*
 * Loop statement node with a condition expression and an ordered body list. Both are
 * non-containment references that resolve proxies when read. The condition uses the usual
 * resolving getter, and the body list is created on the first getBody call and resolves its own
 * entries. The reflective methods dispatch IDs 2 and 3 and leave other IDs to RBStatementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBLoopStatementImpl extends RBStatementImpl implements RBLoopStatement {
	// Feature IDs: 2 = condition, 3 = body
	protected RBExpression condition;
	protected EList<RBElement> body;

	protected RBLoopStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_LOOP_STATEMENT;
	}

	@Override
	public RBExpression getCondition() {
		// A proxy condition is swapped for its resolved object on read. A RESOLVE notification is
		// sent only when the object actually changed.
		if (condition != null && condition.eIsProxy()) {
			InternalEObject oldCondition = (InternalEObject)condition;
			condition = (RBExpression)eResolveProxy(oldCondition);
			if (condition != oldCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldCondition, condition));
			}
		}
		return condition;
	}

	public RBExpression basicGetCondition() {
		return condition;
	}

	@Override
	public void setCondition(RBExpression newCondition) {
		RBExpression oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCondition, condition));
	}

	@Override
	public EList<RBElement> getBody() {
		if (body == null) {
			// The list is non-containment, so its entries do not become children of this loop. An
			// element added here keeps whatever container it already has.
			body = new EObjectResolvingEList<RBElement>(RBElement.class, this, 3);
		}
		return body;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				if (resolve) return getCondition();
				return basicGetCondition();
			case 3:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setCondition((RBExpression)newValue);
				return;
			case 3:
				// Reflective set replaces the whole body: it clears the list, then adds every
				// element of the given collection in order.
				getBody().clear();
				getBody().addAll((Collection<? extends RBElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setCondition((RBExpression)null);
				return;
			case 3:
				getBody().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return condition != null;
			case 3:
				// Testing body for null first keeps eIsSet from creating the list; an empty list
				// counts as unset.
				return body != null && !body.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
