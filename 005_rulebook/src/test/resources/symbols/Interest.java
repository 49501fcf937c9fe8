/**
 * Computes the yearly interest as capital times rate over 100.
 */
public class Interest {
    /**
     * @rule yearlyInterest
     */
    public double yearlyInterest(double capital, double rate) {
        double interest = capital * rate / 100.0;
        return interest;
    }
}
