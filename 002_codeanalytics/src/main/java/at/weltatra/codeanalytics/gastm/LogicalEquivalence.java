package at.weltatra.codeanalytics.gastm;

/**
 * This is the logical equivalence operator (used in Fortran <code>.eqv.</code>);
 * every number != 0 is interpreted as true, 0 = false.
 * A successful operation will assign either true (@c .true.)
 * or false value (@c .false.).
 * 
 */
public interface LogicalEquivalence extends BinaryOperator {
}
