public class Tags {

	/**
	 * @rule square
	 * @includegraphics[width=2cm,height=2cm] {logo.png}
	 * @include {appendix.odt}
	 * @tableofsymbols
	 * @param x @symbol x @unit m @text side
	 * @begindiagram(title=Squares, x-axis=x) Square diagram
	 * @plot(x=0:10)[width=0.5mm,color=red,style=solid] {square} area curve
	 * @enddiagram
	 * @simplify(x=2) {x*1+0}
	 * @evaluatevar(x=3) {s}
	 */
	public static double square(double x) {
		// For x=3, as in @evaluatevar, s is 9; over the plotted range 0 to 10 it reaches 100.
		double s = x * x;
		return s;
	}
}
