package at.weltatra.codeanalytics.rulebook.simplifier;

/**
 * <p>
 * Condition of a rule, checked against variable substitutions.
 * </p>
 */
public interface ICondition {
	/**
	 * Accepts the condition given the variable substitutions.
	 * 
	 * @param substitutions
	 *            the variable substitutions.
	 * @return true, if the variable substitutions fits the rule, otherwise
	 *         false.
	 */
	boolean accept(Substitutions substitutions);
}
