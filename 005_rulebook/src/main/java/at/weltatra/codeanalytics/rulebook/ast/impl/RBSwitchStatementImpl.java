/*
 * Holds a switch statement of the rulebook model: one expression reference, a list of case blocks
 * and one default case block, none of which the statement owns. Both single references may hold
 * proxies; their getters resolve these lazily on read, while the basicGet variants return them
 * untouched. Feature IDs 2, 3 and 4 link the notifications, the list constructor and the
 * reflective eGet, eSet, eUnset and eIsSet; other IDs go to RBStatementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBSwitchStatementImpl extends RBStatementImpl implements RBSwitchStatement {

    /**
     * Non-containment reference that may hold an unresolved proxy until getSwitchExpression is
     * called.
     */
    protected RBExpression switchExpression;

    protected EList<RBCaseBlock> cases;

    /**
     * Kept separately from cases; nothing here checks whether it also appears in the cases list.
     */
    protected RBCaseBlock defaultCase;

    protected RBSwitchStatementImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RulebookPackage.Literals.RB_SWITCH_STATEMENT;
    }

    @Override
    public RBExpression getSwitchExpression() {
        // If the stored expression is a proxy, it is replaced by whatever eResolveProxy returns. A
        // RESOLVE notification with feature ID 2 is sent only when that is a different object.
        if (switchExpression != null && switchExpression.eIsProxy()) {
            InternalEObject oldSwitchExpression = (InternalEObject) switchExpression;
            switchExpression = (RBExpression) eResolveProxy(oldSwitchExpression);
            if (switchExpression != oldSwitchExpression) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldSwitchExpression, switchExpression));
            }
        }
        return switchExpression;
    }

    /**
     * Returns the raw field, possibly a proxy, without triggering resolution; eGet uses it when
     * resolve is false.
     */
    public RBExpression basicGetSwitchExpression() {
        return switchExpression;
    }

    @Override
    public void setSwitchExpression(RBExpression newSwitchExpression) {
        // The old reference is saved first so the SET notification carries both the previous and
        // the new expression.
        RBExpression oldSwitchExpression = switchExpression;
        switchExpression = newSwitchExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSwitchExpression, switchExpression));
    }

    @Override
    public EList<RBCaseBlock> getCases() {
        if (cases == null) {
            // Created on first access with feature ID 3, matching the case 3 branches of the
            // reflective methods.
            cases = new EObjectResolvingEList<RBCaseBlock>(RBCaseBlock.class, this, 3);
        }
        return cases;
    }

    @Override
    public RBCaseBlock getDefaultCase() {
        // The same lazy proxy resolution as for the switch expression, reporting feature ID 4.
        if (defaultCase != null && defaultCase.eIsProxy()) {
            InternalEObject oldDefaultCase = (InternalEObject) defaultCase;
            defaultCase = (RBCaseBlock) eResolveProxy(oldDefaultCase);
            if (defaultCase != oldDefaultCase) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldDefaultCase, defaultCase));
            }
        }
        return defaultCase;
    }

    public RBCaseBlock basicGetDefaultCase() {
        return defaultCase;
    }

    @Override
    public void setDefaultCase(RBCaseBlock newDefaultCase) {
        RBCaseBlock oldDefaultCase = defaultCase;
        defaultCase = newDefaultCase;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDefaultCase, defaultCase));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                // With resolve false, a caller can read the reference without loading the object
                // behind a proxy.
                if (resolve)
                    return getSwitchExpression();
                return basicGetSwitchExpression();
            case 3:
                return getCases();
            case 4:
                if (resolve)
                    return getDefaultCase();
                return basicGetDefaultCase();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                // Only a cast is applied: a value of another type throws ClassCastException, while
                // null is accepted and clears the reference.
                setSwitchExpression((RBExpression) newValue);
                return;
            case 3:
                // Replacing the cases clears the list and adds newValue's elements in their
                // iteration order, so newValue must be a Collection of RBCaseBlock.
                getCases().clear();
                getCases().addAll((Collection<? extends RBCaseBlock>) newValue);
                return;
            case 4:
                setDefaultCase((RBCaseBlock) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                // The null is cast so the call matches the typed setter. Unsetting therefore sends
                // a normal SET notification from the old value to null.
                setSwitchExpression((RBExpression) null);
                return;
            case 3:
                getCases().clear();
                return;
            case 4:
                setDefaultCase((RBCaseBlock) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                return switchExpression != null;
            case 3:
                // The case list counts as set only when it exists and holds at least one block.
                return cases != null && !cases.isEmpty();
            case 4:
                return defaultCase != null;
        }
        return super.eIsSet(featureID);
    }

} //RBSwitchStatementImpl
