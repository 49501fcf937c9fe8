public class Ledger {
	/**
	 * @rule total
	 * @param amounts @symbol a_i @text amount
	 * @param interest @symbol interest @text interest
	 */
	public static double total(double[] amounts, double interest, int n) {
		double t = 0; // @symbol[series] T @text total
		for (int i = 0; i < n; i++) {
			t = t + amounts[i] * interest;
		}
		return t;
	}
}
