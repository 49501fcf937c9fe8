public class Tariff {

	/**
	 * @rule tariff
	 * @param age @symbol a @text age
	 * @param income @symbol i @text income
	 */
	public static int tariff(int age, int income) {
		int t = 0;
		if (age < 18 && income < 50) {
			t = 1;
		} else if (age < 18 && income >= 50) {
			t = 2;
		} else if (age - 10 >= 50 && income < 50) {
			t = 3;
		} else if (age >= 60 && income >= 50) {
			t = 4;
		}
		return t;
	}

	/**
	 * @rule rate
	 * @param years @symbol y @text years
	 */
	public static int rate(int years) {
		int r = 0;
		// Exactly 18 years gives rate 2.
		if (years < 18) {
			r = 1;
		} else {
			r = 2;
		}
		return r;
	}
}
