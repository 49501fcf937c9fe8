/**
 * @section Tariff
 */
public class Price {

	/**
	 * @rule price
	 * @document TariffBook
	 * @author Jane Roe
	 * @param amount @symbol A @unit EUR @text ordered amount
	 */
	public static double price(double amount) {
		double net = amount * 2; // @symbol N @unit EUR @text net price
		// Tax is charged on the net price: 100 ordered gives 200 net and 240 gross.
		double gross = net + Tax.tax(net); // @symbol G @unit EUR @text gross price
		return gross;
	}
}
