/**
 * Formulas with neutral terms, a repeated summand, a squared sum and constant products, for the
 * simplifier to work on.
 */
public class Terms {
    /**
     * @rule terms
     */
    public double terms(double a, double b) {
        double x = a * 1 + 0;
        double y = a + a;
        double z = (a + b) * (a + b);
        double w = 2 * 3 * a - 0 * b;
        double v = 2 * 5 + a;
        return x + y + z + w;
    }
}
