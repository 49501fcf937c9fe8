package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBFormula;

/**
 * Strategy pattern for {@link RBFormula}s
 * 
 * 
 */
public interface IFormulaBuilder {

	/**
	 * Builds a new {@link RBFormula} from the specified one and applies the
	 * strategy.
	 * 
	 * @return the resulting formula.
	 */
	public RBFormula build(RBFormula in);

	/**
	 * Checks whether this strategy can accept and process the specified formula.
	 * 
	 * @param in is the to-be-processed formula.
	 * @return <code>true</code> if this strategy can process the formula,
	 *         <code>false</code> otherwise.
	 */
	public boolean accept(RBFormula in);
}
