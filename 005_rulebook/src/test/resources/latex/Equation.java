public class Equation {
    /**
     * @rule yearlyInterest
     * @param capital @symbol K
     * @param rate @symbol p
     */
    public double yearlyInterest(double capital, double rate) {
        // @beginequation InterestEq
        double interest = capital * rate / 100.0;
        double total = capital + interest;
        // @endequation
        return total;
    }
}
