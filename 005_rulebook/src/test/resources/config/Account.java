/**
 * Holds a constructor rule, a public rule, a private rule and, below, a rule in a non-public
 * class.
 */
public class Account {

	private double balance; // @symbol B @text balance

	/**
	 * @rule Account
	 * @p Opens the account.
	 */
	public Account(double start) {
		balance = start;
	}

	/**
	 * @rule deposit
	 * @p Public deposit rule.
	 * @param amount @symbol a @text amount
	 */
	public double deposit(double amount) {
		double total = balance + amount; // @symbol T
		return total;
	}

	/**
	 * @rule fee
	 * @p Private fee rule.
	 * @param value @symbol g @text fee base
	 */
	private double fee(double value) {
		double f = value * 0.01; // @symbol F
		return f;
	}
}

/**
 * Hidden is package-private, unlike Account.
 */
class Hidden {

	/**
	 * @rule hidden
	 * @p Rule of the hidden class.
	 * @param x @symbol x @text input
	 */
	public double hidden(double x) {
		double d = x + 1;
		return d;
	}
}
