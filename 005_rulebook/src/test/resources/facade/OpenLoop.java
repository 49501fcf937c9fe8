/**
 * Three loops with two counters each: one with neither a condition nor an exit, one that ends only
 * through break, and one bounded by n with an early break.
 */
public class OpenLoop {
	/**
	 * @rule total
	 */
	public static double total(double[] v) {
		double s = 0;
		for (int i = 0, j = 1; ; i++) {
			s = s + v[i];
		}
	}

	/**
	 * @rule capped
	 * @algorithm
	 */
	public static double capped(double[] v) {
		double s = 0;
		for (int i = 0, j = 1; ; i++) {
			s = s + v[i];
			if (s > 3) break;
		}
		return s;
	}

	/**
	 * @rule bounded
	 * @algorithm
	 */
	public static double bounded(double[] v, int n) {
		double s = 0;
		for (int i = 0, j = 1; i < n; i++) {
			s = s + v[i];
			if (s > 3) break;
		}
		return s;
	}
}
