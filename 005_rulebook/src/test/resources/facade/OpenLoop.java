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
}
