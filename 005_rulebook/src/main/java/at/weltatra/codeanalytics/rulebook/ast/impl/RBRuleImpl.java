/*
 * Holds a rule node of the rulebook model. On top of what RBBlockImpl stores, it keeps two
 * non-containment lists of RBSymbol, an owned list of RBParameter children, and two string
 * attributes. The lists are built lazily on first get. The reflective eGet, eSet, eUnset and
 * eIsSet switch on the same feature IDs 3 to 7 that the list constructors and notifications use,
 * and pass any other ID on to the superclass. Setters send a SET notification only when listeners
 * are attached.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBRuleImpl extends RBBlockImpl implements RBRule {

    protected EList<RBSymbol> symbols;

    /**
     * Non-containment list, so adding a symbol here does not change that symbol's container; it
     * stays null until getReferenes first runs.
     */
    protected EList<RBSymbol> referenes;

    /**
     * The default is null, so eIsSet reports the attribute as set whenever it is non-null, and
     * eUnset puts null back.
     */
    protected static final String ALGORITHM_NAME_EDEFAULT = null;

    protected String algorithmName = ALGORITHM_NAME_EDEFAULT;

    /**
     * Containment list: adding a parameter makes this rule its container and takes it out of any
     * earlier container.
     */
    protected EList<RBParameter> formalParameters;

    protected static final String IDENTIFIER_EDEFAULT = null;

    protected String identifier = IDENTIFIER_EDEFAULT;

    protected RBRuleImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RulebookPackage.Literals.RB_RULE;
    }

    @Override
    public EList<RBSymbol> getSymbols() {
        // The list is created on first access, so a rule that is never asked for symbols carries
        // no list. The 3 is the feature ID the list reports in its notifications and must match
        // case 3 in the reflective methods.
        if (symbols == null) {
            symbols = new EObjectResolvingEList<RBSymbol>(RBSymbol.class, this, 3);
        }
        return symbols;
    }

    @Override
    public EList<RBSymbol> getReferenes() {
        if (referenes == null) {
            referenes = new EObjectResolvingEList<RBSymbol>(RBSymbol.class, this, 4);
        }
        return referenes;
    }

    @Override
    public String getAlgorithmName() {
        return algorithmName;
    }

    @Override
    public void setAlgorithmName(String newAlgorithmName) {
        // The old value is captured before the assignment so the notification carries both old and
        // new values. With no adapters attached, eNotificationRequired is false and no
        // notification object is built.
        String oldAlgorithmName = algorithmName;
        algorithmName = newAlgorithmName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAlgorithmName, algorithmName));
    }

    @Override
    public EList<RBParameter> getFormalParameters() {
        if (formalParameters == null) {
            // The owning list reports feature ID 6, the same ID that eInverseRemove matches when a
            // parameter leaves this rule.
            formalParameters = new EObjectContainmentEList<RBParameter>(RBParameter.class, this, 6);
        }
        return formalParameters;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(String newIdentifier) {
        String oldIdentifier = identifier;
        identifier = newIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIdentifier, identifier));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // EMF calls this when a contained parameter is moved to another container. basicRemove
        // drops it from formalParameters without sending the inverse update back again.
        switch (featureID) {
            case 6:
                return ((InternalEList<?>) getFormalParameters()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getSymbols();
            case 4:
                return getReferenes();
            case 5:
                return getAlgorithmName();
            case 6:
                return getFormalParameters();
            case 7:
                return getIdentifier();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            // A list feature is replaced by clearing it and then adding everything, so newValue
            // must be a Collection of RBSymbol. For example, passing [a, b] leaves the list
            // holding a then b.
            case 3:
                getSymbols().clear();
                getSymbols().addAll((Collection<? extends RBSymbol>) newValue);
                return;
            case 4:
                getReferenes().clear();
                getReferenes().addAll((Collection<? extends RBSymbol>) newValue);
                return;
            case 5:
                setAlgorithmName((String) newValue);
                return;
            case 6:
                getFormalParameters().clear();
                getFormalParameters().addAll((Collection<? extends RBParameter>) newValue);
                return;
            case 7:
                setIdentifier((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                getSymbols().clear();
                return;
            case 4:
                getReferenes().clear();
                return;
            case 5:
                setAlgorithmName(ALGORITHM_NAME_EDEFAULT);
                return;
            case 6:
                getFormalParameters().clear();
                return;
            case 7:
                setIdentifier(IDENTIFIER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // A list counts as set only if it exists and is non-empty, so a list a getter
                // created but left empty reads as unset.
                return symbols != null && !symbols.isEmpty();
            case 4:
                return referenes != null && !referenes.isEmpty();
            case 5:
                // With a null default this reduces to algorithmName != null; the equals branch
                // applies only to a non-null default.
                return ALGORITHM_NAME_EDEFAULT == null ? algorithmName != null : !ALGORITHM_NAME_EDEFAULT.equals(algorithmName);
            case 6:
                return formalParameters != null && !formalParameters.isEmpty();
            case 7:
                return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For a proxy only the superclass form is printed. Otherwise attributes are appended, e.g.
        // " (algorithmName: x, identifier: null)".
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (algorithmName: ");
        result.append(algorithmName);
        result.append(", identifier: ");
        result.append(identifier);
        result.append(')');
        return result.toString();
    }

} //RBRuleImpl
