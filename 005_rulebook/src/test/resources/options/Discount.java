/**
 * @title Discounts
 */
public class Discount {

	/**
	 * @rule discount
	 * @param value @symbol V @unit EUR @text value
	 */
	public static double discount(double value) {
		// The cut is three times the value, so 10 EUR gives 30 EUR.
		double cut = value * 3;
		return cut;
	}
}
