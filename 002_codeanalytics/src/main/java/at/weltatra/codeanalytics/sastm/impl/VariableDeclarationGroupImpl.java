package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.impl.DeclarationImpl;
import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.VariableDeclarationGroup;
import at.weltatra.codeanalytics.sastm.VariableDeclarationGroupType;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable Declaration Group</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.VariableDeclarationGroupImpl#isConstant <em>Constant</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.VariableDeclarationGroupImpl#isReduex <em>Reduex</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.VariableDeclarationGroupImpl#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.VariableDeclarationGroupImpl#getRetainType <em>Retain Type</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.VariableDeclarationGroupImpl#getDeclarationGroupType <em>Declaration Group Type</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.VariableDeclarationGroupImpl#getVariableDeclarations <em>Variable Declarations</em>}</li>
 * </ul>
 *
 * @generated
 */
public class VariableDeclarationGroupImpl extends DeclarationImpl implements VariableDeclarationGroup {
    /**
     * The default value of the '{@link #isConstant() <em>Constant</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isConstant()
     * @generated
     * @ordered
     */
    protected static final boolean CONSTANT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isConstant() <em>Constant</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isConstant()
     * @generated
     * @ordered
     */
    protected boolean constant = CONSTANT_EDEFAULT;

    /**
     * The default value of the '{@link #isReduex() <em>Reduex</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isReduex()
     * @generated
     * @ordered
     */
    protected static final boolean REDUEX_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isReduex() <em>Reduex</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isReduex()
     * @generated
     * @ordered
     */
    protected boolean reduex = REDUEX_EDEFAULT;

    /**
     * The default value of the '{@link #isPersistent() <em>Persistent</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPersistent()
     * @generated
     * @ordered
     */
    protected static final boolean PERSISTENT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPersistent() <em>Persistent</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPersistent()
     * @generated
     * @ordered
     */
    protected boolean persistent = PERSISTENT_EDEFAULT;

    /**
     * The default value of the '{@link #getRetainType() <em>Retain Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRetainType()
     * @generated
     * @ordered
     */
    protected static final String RETAIN_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRetainType() <em>Retain Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRetainType()
     * @generated
     * @ordered
     */
    protected String retainType = RETAIN_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getDeclarationGroupType() <em>Declaration Group Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDeclarationGroupType()
     * @generated
     * @ordered
     */
    protected static final VariableDeclarationGroupType DECLARATION_GROUP_TYPE_EDEFAULT = VariableDeclarationGroupType.DEFAULT;

    /**
     * The cached value of the '{@link #getDeclarationGroupType() <em>Declaration Group Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDeclarationGroupType()
     * @generated
     * @ordered
     */
    protected VariableDeclarationGroupType declarationGroupType = DECLARATION_GROUP_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getVariableDeclarations() <em>Variable Declarations</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getVariableDeclarations()
     * @generated
     * @ordered
     */
    protected EList<DataDefinition> variableDeclarations;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected VariableDeclarationGroupImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return SASTMPackage.Literals.VARIABLE_DECLARATION_GROUP;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isConstant() {
        return constant;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setConstant(final boolean newConstant) {
        final boolean oldConstant = constant;
        constant = newConstant;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldConstant, constant));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isReduex() {
        return reduex;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setReduex(final boolean newReduex) {
        final boolean oldReduex = reduex;
        reduex = newReduex;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldReduex, reduex));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isPersistent() {
        return persistent;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setPersistent(final boolean newPersistent) {
        final boolean oldPersistent = persistent;
        persistent = newPersistent;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPersistent, persistent));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getRetainType() {
        return retainType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setRetainType(final String newRetainType) {
        final String oldRetainType = retainType;
        retainType = newRetainType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRetainType, retainType));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public VariableDeclarationGroupType getDeclarationGroupType() {
        return declarationGroupType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDeclarationGroupType(final VariableDeclarationGroupType newDeclarationGroupType) {
        final VariableDeclarationGroupType oldDeclarationGroupType = declarationGroupType;
        declarationGroupType = newDeclarationGroupType == null ? DECLARATION_GROUP_TYPE_EDEFAULT : newDeclarationGroupType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDeclarationGroupType, declarationGroupType));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<DataDefinition> getVariableDeclarations() {
        if (variableDeclarations == null) {
            variableDeclarations = new EObjectContainmentEList<DataDefinition>(DataDefinition.class, this, 15);
        }
        return variableDeclarations;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 15:
                return ((InternalEList<?>) getVariableDeclarations()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 10:
                return isConstant();
            case 11:
                return isReduex();
            case 12:
                return isPersistent();
            case 13:
                return getRetainType();
            case 14:
                return getDeclarationGroupType();
            case 15:
                return getVariableDeclarations();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 10:
                setConstant((Boolean) newValue);
                return;
            case 11:
                setReduex((Boolean) newValue);
                return;
            case 12:
                setPersistent((Boolean) newValue);
                return;
            case 13:
                setRetainType((String) newValue);
                return;
            case 14:
                setDeclarationGroupType((VariableDeclarationGroupType) newValue);
                return;
            case 15:
                getVariableDeclarations().clear();
                getVariableDeclarations().addAll((Collection<? extends DataDefinition>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 10:
                setConstant(CONSTANT_EDEFAULT);
                return;
            case 11:
                setReduex(REDUEX_EDEFAULT);
                return;
            case 12:
                setPersistent(PERSISTENT_EDEFAULT);
                return;
            case 13:
                setRetainType(RETAIN_TYPE_EDEFAULT);
                return;
            case 14:
                setDeclarationGroupType(DECLARATION_GROUP_TYPE_EDEFAULT);
                return;
            case 15:
                getVariableDeclarations().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 10:
                return constant != CONSTANT_EDEFAULT;
            case 11:
                return reduex != REDUEX_EDEFAULT;
            case 12:
                return persistent != PERSISTENT_EDEFAULT;
            case 13:
                return RETAIN_TYPE_EDEFAULT == null ? retainType != null : !RETAIN_TYPE_EDEFAULT.equals(retainType);
            case 14:
                return declarationGroupType != DECLARATION_GROUP_TYPE_EDEFAULT;
            case 15:
                return variableDeclarations != null && !variableDeclarations.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (constant: ");
        result.append(constant);
        result.append(", reduex: ");
        result.append(reduex);
        result.append(", persistent: ");
        result.append(persistent);
        result.append(", retainType: ");
        result.append(retainType);
        result.append(", declarationGroupType: ");
        result.append(declarationGroupType);
        result.append(')');
        return result.toString();
    }

} // VariableDeclarationGroupImpl
