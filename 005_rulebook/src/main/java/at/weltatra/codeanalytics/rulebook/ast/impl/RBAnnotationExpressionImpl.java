/*
 * Implements an annotation expression holding a text string and a reference to an inner
 * expression. Each setter fires a change notification only when an observer needs it. The generic
 * eGet, eSet, eUnset and eIsSet handle feature IDs 3 and 4 here and pass every other ID to the
 * superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

// Feature IDs: 3 = text, 4 = innerExpression
public class RBAnnotationExpressionImpl extends RBExpressionImpl implements RBAnnotationExpression {

	/**
	 * Text defaults to null, so text counts as set exactly when it is non-null.
	 */
	protected static final String TEXT_EDEFAULT = null;
	protected String text = TEXT_EDEFAULT;
	/**
	 * The setter does no container bookkeeping, so assigning an expression here does not change
	 * which object contains it.
	 */
	protected RBExpression innerExpression;

	protected RBAnnotationExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_ANNOTATION_EXPRESSION;
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldText, text));
	}

	/**
	 * If the stored value is a proxy, it is resolved and the result is cached in the field, so
	 * resolution happens at most once per successful lookup; the RESOLVE notification is sent only
	 * when resolution yields a different object.
	 */
	public RBExpression getInnerExpression() {
		if (innerExpression != null && innerExpression.eIsProxy()) {
			InternalEObject oldInnerExpression = (InternalEObject)innerExpression;
			innerExpression = (RBExpression)eResolveProxy(oldInnerExpression);
			if (innerExpression != oldInnerExpression) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldInnerExpression, innerExpression));
			}
		}
		return innerExpression;
	}

	/**
	 * Returns the raw field, which may still be an unresolved proxy, without triggering
	 * resolution.
	 */
	public RBExpression basicGetInnerExpression() {
		return innerExpression;
	}

	public void setInnerExpression(RBExpression newInnerExpression) {
		RBExpression oldInnerExpression = innerExpression;
		innerExpression = newInnerExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInnerExpression, innerExpression));
	}

	/**
	 * With resolve false, feature 4 returns the stored object as is, which lets callers inspect a
	 * reference without loading its target.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getText();
			case 4:
				if (resolve) return getInnerExpression();
				return basicGetInnerExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setText((String)newValue);
				return;
			case 4:
				setInnerExpression((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the setters so observers see the reset to null as an ordinary change.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setText(TEXT_EDEFAULT);
				return;
			case 4:
				setInnerExpression((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case 4:
				return innerExpression != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the text is printed, for example "... (text: note)"; the inner expression is left out,
	 * and a proxy prints just the superclass form.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

}
