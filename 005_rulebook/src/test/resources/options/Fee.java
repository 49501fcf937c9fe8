/** @rule Fee
 * @section Fees */
public class Fee {
	/** @rule fee
	 * @p The fee by class.
	 * @param k @symbol k @text class
	 * @param a @symbol a @unit EUR @text amount */
	public static double fee(int k, double a) {
		double f = 0; // @symbol f @unit EUR @text fee
		switch (k) {
		case 1:
			f = a * 0.1;
			break;
		case 2:
			// Class 2 with 100 EUR gives 20 plus twice 100 (200), so 220 EUR.
			f = a * 0.2 + twice(a);
			break;
		default:
			// Any other class pays a flat 5, whatever the amount.
			f = 5;
		}
		return f;
		// @evaluate(k=2, a=100) {fee}
	}

	/** @rule twice */
	public static double twice(double a) {
		double t = 2 * a; // @symbol t @text twice
		return t;
	}
}
