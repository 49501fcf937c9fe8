/*
 * Paragraph node with one extra int attribute, lineCount. It is reachable through typed accessors
 * and through reflective feature ID 6, and all other IDs fall through to RBParagraphImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBNewLineImpl extends RBParagraphImpl implements RBNewLine {
	// Feature IDs: 6 = lineCount
	protected static final int LINE_COUNT_EDEFAULT = 0;
	protected int lineCount = LINE_COUNT_EDEFAULT;

	protected RBNewLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_NEW_LINE;
	}

	@Override
	public int getLineCount() {
		return lineCount;
	}

	@Override
	public void setLineCount(int newLineCount) {
		int oldLineCount = lineCount;
		lineCount = newLineCount;
		// The SET notification carries both counts, e.g. old 1 and new 3.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLineCount, lineCount));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getLineCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Only Integer values are accepted; a null newValue fails on unboxing.
				setLineCount((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setLineCount(LINE_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Zero equals the default, so a lineCount of 0 reads as unset.
				return lineCount != LINE_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends lineCount after RBParagraphImpl's output, giving e.g. "... size: 0) (lineCount:
		// 2)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (lineCount: ");
		result.append(lineCount);
		result.append(')');
		return result.toString();
	}
}
