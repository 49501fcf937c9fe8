public class Chapters {

	/**
	 * @rule rate
	 * @section Rates
	 * @subsection Base rate
	 * @p The rate r_B grows with the amount.
	 */
	public static double rate(double amount) {
		// An amount of 500 gives a rate of 5.
		double r = amount / 100;
		return r;
	}

	/**
	 * @rule fee
	 * @section Fees
	 * @subsection Minimum fee
	 */
	public static double fee(double amount) {
		double f = amount + 5;
		return f;
	}
}
