public class Calc {

	/**
	 * @rule volume
	 * @param r @symbol r @unit m @text radius
	 * @param h @symbol h @unit m @text height
	 */
	public static double volume(double r, double h) {
		double v = 3.0 * r * h;
		// Adding 0 and multiplying by 1 leave the value unchanged, giving neutral terms in the
		// formula.
		double w = (r + 0) * 1;
		// square has no @rule tag but is called from this rule.
		double q = square(r);
		return v + w + q;
	}

	/**
	 * @rule doubled
	 * @param x @symbol x @text values
	 * @param n @symbol n @text count
	 */
	public static double doubled(double[] x, int n) {
		double[] y = new double[n];
		for (int i = 1; i <= n; i++) {
			y[i] = x[i] * 2;
		}
		return y[n];
	}

	public static double square(double r) {
		return r * r;
	}
}
