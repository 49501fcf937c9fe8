public class Charge {
	/** @rule charge
	 * @param k @symbol k @text kind @suppressincondition
	 * @param a @symbol a @text amount */
	public static double charge(int k, double a) {
		double f = 0; // @symbol f @text fee
		if (a > 10) {
			if (k > 0) {
				f = a * 2;
			}
			f = f + 1;
		}
		if (!(k > 0) && a > 20) {
			f = f * 4;
		}
		if ((a > 30 && k > 0) || !(a > 5 && k > 0)) {
			f = f * 5;
		}
		switch (k) {
		case 1:
			f = f * 3;
			break;
		}
		return f;
	}
}
