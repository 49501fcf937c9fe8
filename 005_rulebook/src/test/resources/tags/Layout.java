public class Layout {

	// @table
	// @column name fixed
	// @column value split hidden
	// @column note bogus
	// @end
	// @plot(x=0:1) {f}
	// @includegraphics[width=wide] {missing.png}
	// @beginequation unclosed
	public static double f(double x) {
		// For x from 0 to 1, as plotted, y runs from 1 to 2.
		double y = x + 1;
		return y;
	}
}
