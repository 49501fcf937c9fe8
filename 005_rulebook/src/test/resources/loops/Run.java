public class Run {
	/** @rule run
	 * @param x @symbol x @text values
	 * @param n @symbol n @text count */
	public static double run(double[] x, double[] y, int n) {
		double s = 0; // @symbol s @text sum
		for (int i = 0; i < n; i++) {
			s = s + x[i];
			// y needs n slots; each gets the square root of the running sum.
			y[i] = Math.sqrt(s);
		}
		return s;
	}
}
