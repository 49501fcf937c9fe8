// Tariff calculation
// for a yearly contract
public class Tariff {

	/**
	 * @rule Premium
	 * @p The premium grows with the sum insured.
	 * @param sum @symbol S @unit EUR @text sum insured
	 * @param rate @symbol r @unit % @text premium rate
	 * @evaluate(sum=400, rate=2) {premium}
	 */
	public static double premium(double sum, double rate) {
		double base = sum * rate / 100; // @symbol P_0
		double fee = Math.sqrt(sum);
		// Sum 400 at 2 % gives a base of 8 plus a fee of 20, so 28.
		return base + fee;
	}

	/**
	 * @rule Discount
	 * @param years @symbol n @text contract years
	 */
	public static double discount(double premium, double years) {
		double d = premium * 0.05;
		// Only more than three years doubles the discount, to 10 %.
		if (years > 3) {
			d = d * 2;
		}
		return d;
	}
}
