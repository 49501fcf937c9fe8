/*
 * Source comment element with three attributes: the comment text (feature 4), its kind (5) and its
 * location relative to code (6). Each setter stores the value and notifies listeners. The two enum
 * setters turn null into their defaults, so those fields never hold null. The reflective methods
 * dispatch the three IDs, and eIsSet compares against the defaults to decide whether a feature
 * counts as set.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CommentLocationType;
import at.weltatra.codeanalytics.gastm.CommentType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CommentImpl extends PreprocessorElementImpl implements Comment {
	/**
	 * Comment text defaults to null, which eIsSet treats as unset.
	 */
	protected static final String BODY_EDEFAULT = null;

	protected String body = BODY_EDEFAULT;

	/**
	 * New comments start as LINE; this constant is also the value stored for null input and on
	 * eUnset.
	 */
	protected static final CommentType COMMENT_TYPE_EDEFAULT = CommentType.LINE;

	protected CommentType commentType = COMMENT_TYPE_EDEFAULT;

	/**
	 * New comments start with location BEFORE, used the same way as the kind default.
	 */
	protected static final CommentLocationType COMMENT_LOCATION_TYPE_EDEFAULT = CommentLocationType.BEFORE;

	protected CommentLocationType commentLocationType = COMMENT_LOCATION_TYPE_EDEFAULT;

	protected CommentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.COMMENT;
	}

	@Override
	public String getBody() {
		return body;
	}

	@Override
	public void setBody(String newBody) {
		String oldBody = body;
		// No equality check, so each call notifies, even when the text is unchanged.
		body = newBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBody, body));
	}

	@Override
	public CommentType getCommentType() {
		return commentType;
	}

	@Override
	public void setCommentType(CommentType newCommentType) {
		CommentType oldCommentType = commentType;
		// Example: setCommentType(null) stores LINE, and the notification reports LINE as the new
		// value rather than null.
		commentType = newCommentType == null ? COMMENT_TYPE_EDEFAULT : newCommentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCommentType, commentType));
	}

	@Override
	public CommentLocationType getCommentLocationType() {
		return commentLocationType;
	}

	@Override
	public void setCommentLocationType(CommentLocationType newCommentLocationType) {
		CommentLocationType oldCommentLocationType = commentLocationType;
		// Same null-to-default rule as the kind: a null location becomes BEFORE before it is
		// stored and reported.
		commentLocationType = newCommentLocationType == null ? COMMENT_LOCATION_TYPE_EDEFAULT : newCommentLocationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCommentLocationType, commentLocationType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getBody();
			case 5:
				return getCommentType();
			case 6:
				return getCommentLocationType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setBody((String)newValue);
				return;
			case 5:
				setCommentType((CommentType)newValue);
				return;
			case 6:
				setCommentLocationType((CommentLocationType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setBody(BODY_EDEFAULT);
				return;
			case 5:
				// Unset just writes the default back, so it leaves the feature indistinguishable
				// from one never set.
				setCommentType(COMMENT_TYPE_EDEFAULT);
				return;
			case 6:
				setCommentLocationType(COMMENT_LOCATION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Since the default is null, any non-null body counts as set.
				return BODY_EDEFAULT == null ? body != null : !BODY_EDEFAULT.equals(body);
			case 5:
				// Identity check against the enum default: explicitly setting LINE makes the
				// feature read as unset, exactly as if it had never been set.
				return commentType != COMMENT_TYPE_EDEFAULT;
			case 6:
				return commentLocationType != COMMENT_LOCATION_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
} //CommentImpl
