/**
 * @rule Fees
 * @section Fees
 * @tableofsymbols
 */
public class Fees {

	/**
	 * @rule fee
	 * @subsection Fee
	 * @param amount @symbol A @unit EUR @text ordered amount
	 */
	public static double fee(double amount) {
		// 200 EUR gives a fee of 20 EUR.
		double charge = amount / 10; // @symbol F @unit EUR @text fee
		return charge;
	}

	/**
	 * @rule rebate
	 * @subsection Rebate
	 * @param price @symbol A @unit EUR @text list price
	 */
	public static double rebate(double price) {
		// 200 EUR gives a rebate of 10 EUR.
		double off = price / 20; // @symbol R @unit EUR @text rebate
		return off;
	}
}
