package at.weltatra.codeanalytics.rulebook;

public interface INumerationStrategy<TType> {

	/**
	 * Retrieves the new value for the strategy.
	 * 
	 * @return the new value.
	 */
	public TType getNextValue();

	/**
	 * Resets the internal state of the strategy and next invocation of
	 * {@link #getNextValue()} provides the first element again.
	 */
	public void resetNumeration();

}
