public class Cases {
    /**
     * @rule nested
     */
    public double nested(double a) {
        double y = a < 3 ? (a < 1 ? 0 : 1) : 2;
        return y;
    }
}
