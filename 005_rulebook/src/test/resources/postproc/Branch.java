public class Branch {

	/**
	 * @rule fee
	 * @param amount @symbol a @text amount
	 */
	public static double fee(double amount) {
		double f = 1;
		// Exactly 100 falls to the flat 2, and 200 also gives 2.
		if (amount > 100) {
			f = amount * 0.01;
		} else {
			f = 2;
		}
		return f;
	}
}
