/**
 * @rule Bonus
 * @section Bonus
 * @p The bonus for Jürgen.
 * @tableofsymbols
 */
public class Bonus {

	/**
	 * Shared by bonus and fee: bonus multiplies by it, fee divides by it.
	 */
	static double rate = 2; // @symbol r @unit % @text rate

	/** @rule bonus */
	public static double bonus(double capital) {
		double b = capital * rate; // @symbol B @unit EUR @text bonus
		return b;
	}

	/** @rule fee */
	public static double fee(double capital) {
		double f = capital / rate; // @symbol F @unit EUR @text fee
		return f;
	}
}
