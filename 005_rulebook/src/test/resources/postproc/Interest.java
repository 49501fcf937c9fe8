public class Interest {

	/**
	 * @rule interest
	 * @param capital @symbol K @text capital
	 * @param rate @symbol p @text rate
	 * @var base @symbol B @text base @substitute
	 * @var half @symbol H @text half rate @suppress
	 * @var y @symbol Y @text result
	 */
	public static double interest(double capital, double rate) {
		double base = capital / 100;
		// @beginequation eqZ
		double z = base * rate;
		// @endequation
		double half = rate / 2;
		// With capital 1000 and rate 4: base 10, z 40, half 2, so y is 42.
		double y = z + half;
		return y;
	}
}
