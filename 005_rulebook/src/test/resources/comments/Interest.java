// Interest calculation
// for one year
public class Interest {
    /*
     * MOVE CAPITAL TO TOTAL
     */
    double rate = 3;  // the rate in percent
    /**
     * Computes the   yearly interest.
     */
    double interest(double capital) {
        return capital * rate / 100;
    }
}
