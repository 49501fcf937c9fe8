public class Interest {
    /**
     * @rule yearlyInterest
     * @section Interest calculation
     * @p The yearly interest follows from capital and rate.
     * @param capital @symbol K @unit EUR @text invested capital
     * @param rate @symbol p @unit % @text yearly interest rate
     * @evaluate(capital=1000, rate=3)[1-step, decimals=2] {yearlyInterest}
     */
    public double yearlyInterest(double capital, double rate) {
        // With the evaluate values, capital 1000 and rate 3: interest = 1000 * 3 / 100 = 30 and
        // total = 1030.
        double interest = capital * rate / 100.0;   // @symbol Z @unit EUR @text yearly interest
        double total = capital + interest;          // @symbol K_1 @unit EUR @text capital after one year
        return total;
    }
}
