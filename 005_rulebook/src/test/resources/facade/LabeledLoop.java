/**
 * Sums v over n elements, leaving the labeled loop once the sum exceeds 100.
 */
public class LabeledLoop {
	/**
	 * @rule total
	 * @algorithm
	 */
	public static double total(double[] v, int n) {
		double s = 0;
		outer:
		for (int i = 0; i < n; i++) {
			s = s + v[i];
			if (s > 100) break outer;
		}
		return s;
	}
}
