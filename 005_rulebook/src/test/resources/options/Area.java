public class Area {

	/**
	 * @rule area
	 * @param width @symbol w @unit m @text width
	 * @param height @symbol h @unit m @text height
	 */
	public static double area(double width, double height) {
		// @beginequation rectArea
		double size = width * height; // @symbol A @unit m2 @text area
		// @endequation
		return size;
	}
}
