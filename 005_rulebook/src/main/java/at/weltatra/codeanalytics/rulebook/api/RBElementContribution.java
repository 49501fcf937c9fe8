/*
 * Wraps an optional RBElement that a contributor offers for a literal or a type; a null element
 * means no contribution.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;

public class RBElementContribution {

	private static final RBElementContribution NONE = new RBElementContribution(null);
	private final RBElement element;

	RBElementContribution(final RBElement element) {
		this.element = element;
	}

	public boolean hasElement() {
		return element != null;
	}

	public RBElement getElement() {
		return element;
	}

	public static RBElementContribution none() {
		return NONE;
	}

	/**
	 * replaceElement(null) gives hasElement false, which RBContributorList treats the same as NONE
	 * because it checks hasElement, not identity.
	 */
	public static RBElementContribution replaceElement(final RBElement element) {
		return new RBElementContribution(element);
	}

}
