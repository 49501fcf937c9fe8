public class Tax {

	/**
	 * @rule tax
	 * @param base @symbol B @unit EUR @text tax base
	 */
	public static double tax(double base) {
		// One fifth of the base: 200 EUR gives 40 EUR of tax.
		double vat = base / 5; // @symbol T @unit EUR @text value added tax
		return vat;
	}
}
