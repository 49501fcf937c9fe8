/**
 * Inputs for decision tables: a nested conditional expression, three independent ifs that can
 * overwrite one another, and a branch whose inner condition a < 3 cannot hold once a > 5.
 */
public class Cases {
    /**
     * @rule nested
     */
    public double nested(double a) {
        double y = a < 3 ? (a < 1 ? 0 : 1) : 2;
        return y;
    }

    /**
     * @rule three
     */
    public double three(double a) {
        double x = 0;
        if (a < 1) {
            x = 1;
        }
        if (a > 5) {
            x = 2;
        }
        if (a > 10) {
            x = 3;
        }
        return x;
    }

    /**
     * @rule impossible
     */
    public double impossible(double a) {
        double z = 0;
        if (a > 5) {
            z = a < 3 ? 1 : 2;
        }
        if (a < 0) {
            z = 7;
        }
        return z;
    }
}
