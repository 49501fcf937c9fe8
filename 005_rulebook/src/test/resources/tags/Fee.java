public class Fee {
	/**
	 * @rule fee
	 * @evaluate(amount=5000, years=7) {fee}
	 */
	public double fee(double amount, double years) {
		double rate;
		// Small amounts pay 2 % whatever the years.
		if (amount < 1000) {
			rate = 2;
		} else if (years > 5) {
			rate = 1.25;
		} else {
			rate = 1.5;
		}
		// For 5000 over 7 years the rate is 1.25, so the fee is 62.5.
		double f = amount * rate / 100;
		return f;
	}

	/**
	 * @rule interest
	 * @evaluate(capital=123456.78, rate=3.14159)[1-step, decimals=2] {interest}
	 */
	public double interest(double capital, double rate) {
		double z = capital * rate / 100;
		return z;
	}
}
