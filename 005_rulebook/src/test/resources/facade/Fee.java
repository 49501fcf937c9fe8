public class Fee {

	/**
	 * @rule Minimum fee
	 * @param amount @symbol A @unit EUR @text amount paid
	 */
	public static double fee(double amount) {
		// Never below 5: amounts under 500 pay 5, and 1000 pays 10.
		double f = Math.max(amount * 0.01, 5);
		return f;
	}
}
