/*
 * Conditional statement node on top of RBStatementImpl that references a condition expression
 * (feature 2) and two lists of elements, a then branch (3) and an else branch (4). The condition
 * uses the lazy proxy-resolving getter and has a basicGet twin. The branch lists are created on
 * first access as non-owning lists that resolve proxies themselves. The reflective methods cover
 * IDs 2 to 4 and defer the rest to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBIfStatementImpl extends RBStatementImpl implements RBIfStatement {
	// Feature IDs: 2 = condition, 3 = thenBody, 4 = elseBody
	protected RBExpression condition;
	protected EList<RBElement> thenBody;
	protected EList<RBElement> elseBody;

	protected RBIfStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_IF_STATEMENT;
	}

	@Override
	public RBExpression getCondition() {
		// Resolves a proxy condition on read, stores the result, and sends a RESOLVE notification
		// for ID 2 only when the object changed and someone listens.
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
	public EList<RBElement> getThenBody() {
		if (thenBody == null) {
			// Both branches hold plain RBElement references, so a branch may contain any element
			// kind. A statement without an else simply has an empty or never-created else list.
			thenBody = new EObjectResolvingEList<RBElement>(RBElement.class, this, 3);
		}
		return thenBody;
	}

	@Override
	public EList<RBElement> getElseBody() {
		if (elseBody == null) {
			elseBody = new EObjectResolvingEList<RBElement>(RBElement.class, this, 4);
		}
		return elseBody;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				if (resolve) return getCondition();
				return basicGetCondition();
			case 3:
				// The lists are returned whether or not resolve is set; their elements are
				// resolved on access instead.
				return getThenBody();
			case 4:
				return getElseBody();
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
				// Replaces the branch contents in place: the list is cleared, then the given
				// elements are added, and the same list object is kept.
				getThenBody().clear();
				getThenBody().addAll((Collection<? extends RBElement>)newValue);
				return;
			case 4:
				getElseBody().clear();
				getElseBody().addAll((Collection<? extends RBElement>)newValue);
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
				getThenBody().clear();
				return;
			case 4:
				getElseBody().clear();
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
				// An absent or empty branch list reads as unset, and checking it never creates the
				// list.
				return thenBody != null && !thenBody.isEmpty();
			case 4:
				return elseBody != null && !elseBody.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
