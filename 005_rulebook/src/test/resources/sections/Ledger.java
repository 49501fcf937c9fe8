// Yearly interest
class Interest {
    /**
     * Default values only; these classes hold no calculation.
     */
    double rate = 3;
    double capital = 1000;
    double years = 1;
}

class Bonus {
    double share = 1;
    double limit = 10000;
    double bonus = 0;
}

// Closing the books
class Closing {
}
