/*
 * Instances do not change after creation, because only the static factories set the private
 * fields, and each factory sets either callReplacement or methodName, never both.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

/**
 * We have three different cases: 1) none(), no replacement is performed 2)
 * replaceCall with an actual call replacement 3) replaceMethodName with a
 * methodName-replacement
 *
 */
public class RBCallContribution {

	/**
	 * Shared result with both replacements null; RBContributorList compares results to it by
	 * identity, so only this exact instance counts as no contribution.
	 */
	private static final RBCallContribution NONE = new RBCallContribution();
	private boolean includeQualifier;
	private String methodName;
	private RBExpression callReplacement;

	public boolean containsCallReplacement() {
		return callReplacement != null;
	}

	public RBExpression getCallReplacement() {
		return callReplacement;
	}

	public boolean containsMethodName() {
		return methodName != null;
	}

	public String getMethodName() {
		return methodName;
	}

	public boolean includeQualifier() {
		return includeQualifier;
	}

	public static RBCallContribution none() {
		return NONE;
	}

	/**
	 * A null call still yields a new instance, one with containsCallReplacement false that is not
	 * identical to NONE.
	 */
	public static RBCallContribution replaceCall(RBExpression call) {
		RBCallContribution replace = new RBCallContribution();
		replace.callReplacement = call;
		return replace;
	}

	/**
	 * Defaults includeQualifier to false.
	 */
	public static RBCallContribution replaceMethodName(String methodName) {
		return replaceMethodName(methodName, false);
	}

	public static RBCallContribution replaceMethodName(String methodName, boolean includeQualifier) {
		RBCallContribution replace = new RBCallContribution();
		replace.methodName = methodName;
		replace.includeQualifier = includeQualifier;
		return replace;
	}

}
