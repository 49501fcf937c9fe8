public class Shop {

	/**
	 * @rule price
	 * @skip-documentation[tag] public
	 * @p Internal pricing note.
	 * @skip-documentation[tag] full
	 * @p Price rule for everyone.
	 * @param n @symbol n @text count
	 */
	public double price(double n) {
		// For n=3, p is 6 and the returned q is 7.
		double p = n * 2;
		// @begin-skip-documentation public
		// @p Hidden block paragraph.
		double q = p + 1;
		// @end-skip-documentation
		return q;
	}

	/**
	 * @rule secret
	 * @skip-documentation public
	 * @p Secret rule text.
	 * @param n @symbol n @text count
	 */
	public double secret(double n) {
		// For n=3 this gives 9.
		double s = n * 3;
		return s;
	}

	/**
	 * @rule helper
	 * @override-filter public
	 * @p Private helper shown anyway.
	 * @param n @symbol n @text count
	 */
	private double helper(double n) {
		// For n=3 this gives 12.
		double h = n * 4;
		return h;
	}

	/**
	 * @rule other
	 * @p Private other hidden by filter.
	 * @param n @symbol n @text count
	 */
	private double other(double n) {
		// For n=3 this gives 15.
		double o = n * 5;
		return o;
	}
}
