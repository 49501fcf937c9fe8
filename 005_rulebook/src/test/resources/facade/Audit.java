/**
 * A rule whose computation calls an empty static log method.
 */
public class Audit {

	/**
	 * @rule Checked premium
	 */
	public static double checked(double sum) {
		double p = sum * 0.02;
		log(p);
		return p;
	}

	static void log(double value) {
	}
}
