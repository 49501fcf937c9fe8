/**
 * @rule Interest
 * @section Interest calculation
 * @p The yearly interest depends on the capital and the rate.
 * @tableofsymbols
 */
public class Interest {

	/**
	 * @rule yearlyInterest
	 * @subsection Yearly interest
	 * @p A capital above 10000 EUR earns a bonus.
	 * @param capital @symbol K @unit EUR @text capital at the start of the year
	 * @param rate @symbol p @unit % @text yearly interest rate
	 */
	public static double yearlyInterest(double capital, double rate) {
		// For 20000 EUR at 5 % this gives 1000 EUR before any bonus.
		double z = capital * rate / 100; // @symbol Z @unit EUR @text yearly interest
		// Strictly above: exactly 10000 EUR earns no bonus.
		if (capital > 10000) {
			z = z + bonus(capital);
		}
		return z;
		// @p For a capital of 20000 EUR at 5 %:
		// @evaluate(capital=20000, rate=5) {yearlyInterest}
	}

	/**
	 * @rule bonus
	 * @subsection Bonus
	 * @p The bonus is one percent of the capital.
	 */
	public static double bonus(double capital) {
		// For 20000 EUR the bonus is 200 EUR, so the yearly interest totals 1200 EUR.
		double b = capital * 0.01; // @symbol B @unit EUR @text bonus
		return b;
	}
}
