public class Angle {

	/**
	 * @rule angle
	 * @section Angle
	 * @param y @symbol y @text height
	 * @param x @symbol x @text width
	 */
	public static double angle(double y, double x) {
		// Height comes first; atan2 keeps the quadrant and gives radians in [-pi, pi].
		double a = Math.atan2(y, x); // @symbol \alpha @text angle
		return a;
	}
}
