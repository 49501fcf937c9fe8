package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

//-----------------------------------------------------------------------------
/**
 *  The ArrayType Class represents Arrays for the GASTM.
 *  Is used to reference to the number of Dimensions a Array may have.
 *
 */
public class ArrayTypeImpl extends ConstructedTypeImpl implements ArrayType {
	/**
	 * The cached value of the '{@link #getRanks() <em>Ranks</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRanks()
	 * @generated
	 * @ordered
	 */
	protected EList<Dimension> ranks;

	/**
	 * @generated
	 */
	protected ArrayTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ARRAY_TYPE;
	}

	/**
	 * Returns the value of the '<em><b>Ranks</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link at.weltatra.codeanalytics.gastm.Dimension}.
	 * 
	 * @return the value of the '<em>Ranks</em>' containment reference list.
	 * @model containment="true"
	 * @generated
	 */
	@Override
	public EList<Dimension> getRanks() {
		if (ranks == null) {
			ranks = new EObjectContainmentEList<Dimension>(Dimension.class, this, 6);
		}
		return ranks;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return ((InternalEList<?>) getRanks()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getRanks();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			getRanks().clear();
			getRanks().addAll((Collection<? extends Dimension>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			getRanks().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return ranks != null && !ranks.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ArrayTypeImpl
