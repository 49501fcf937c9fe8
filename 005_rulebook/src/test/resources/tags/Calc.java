/**
 * @rule Calc
 * @section Calculator
 * @p The calculator adds
 * two numbers and halves
 * the result. */
public class Calc { /** @rule half
 * @p Halving */ public static double half(double a, double b) { double h = (a + b) / 2; return h; } }
