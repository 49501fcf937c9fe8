/*
 * Implements a block whose content is a containment list of child elements under feature ID 2. The
 * list is created on first access and is owned by the block, so adding an element makes this block
 * its container. Other feature IDs are passed on to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

// Feature ID 2 = content
public class RBBlockImpl extends RBElementImpl implements RBBlock {
	protected EList<RBElement> content;

	protected RBBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_BLOCK;
	}

	@Override
	public EList<RBElement> getContent() {
		// Lazy creation means a block that is never read allocates no list, and every caller gets
		// the same list instance afterwards.
		if (content == null) {
			content = new EObjectContainmentEList<RBElement>(RBElement.class, this, 2);
		}
		return content;
	}

	/**
	 * When a child is removed from the block from the other side of the containment, basicRemove
	 * drops it from the list without notifying back, which avoids a second round of removal.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<?>)getContent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getContent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replaces the whole content by clearing and then adding all entries of newValue, which must
	 * be a Collection of elements or the cast throws.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				getContent().clear();
				getContent().addAll((Collection<? extends RBElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Clearing the containment list also detaches the removed children from this
				// block.
				getContent().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// Reads the field directly so a query does not create an empty list, and an empty
				// list counts as unset.
				return content != null && !content.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
