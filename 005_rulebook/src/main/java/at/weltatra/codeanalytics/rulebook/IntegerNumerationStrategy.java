/*
 * Counter that yields 1, 2, 3 and so on; after a reset, the next value is 1 again.
 */
package at.weltatra.codeanalytics.rulebook;

public class IntegerNumerationStrategy implements INumerationStrategy<Integer> {

	private int numerator;

	public IntegerNumerationStrategy() {
		numerator = 0;
	}

	@Override
	public Integer getNextValue() {
		return ++numerator;
	}

	@Override
	public void resetNumeration() {
		numerator = 0;
	}
}
