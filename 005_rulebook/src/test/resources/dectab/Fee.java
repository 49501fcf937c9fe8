/**
 * A three-way if chain sets rate, which the LaTeX rulebook renders as a cases block.
 */
public class Fee {
    /**
     * @rule fee
     */
    public double fee(double amount, double years) {
        double rate;
        if (amount < 1000) {
            rate = 2;
        } else if (years > 5) {
            rate = 1;
        } else {
            rate = 1.5;
        }
        return amount * rate / 100;
    }
}
